/*
 * Immutable description of three latent edits, for gender, age and baldness, each pairing a double
 * strength alpha with DirectionParams, which hold a coefficient and a low-to-high layer range.
 * Every class gives field-by-field value equality, 31-based hashing and a toString, and the outer
 * class delegates to its three parts, which in turn delegate to their DirectionParams.
 */
package avatar.generation;

import java.util.Objects;

public final class LatentProcessing {
	
	public final Gender gender;
	
	public final Age age;
	
	public final Bald bald;
	
	
	public static final class DirectionParams {
		
		public final int coeff;
		public final int lowLayer;
		public final int highLayer;
		
		
		public DirectionParams(int coeff, int lowLayer, int highLayer) {
			this.coeff = coeff;
			this.lowLayer = lowLayer;
			this.highLayer = highLayer;
		}
		
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			} else if (!(o instanceof DirectionParams)) {
				return false;
			} else {
				DirectionParams other = (DirectionParams) o;
				// Compares coeff, then lowLayer, then highLayer, and returns false at the first
				// difference.
				return coeff != other.coeff
					? false
					: (lowLayer != other.lowLayer ? false : highLayer == other.highLayer);
			}
		}
		
		public int hashCode() {
			// Standard 31-multiplier hash; for coeff 1, lowLayer 2 and highLayer 3 it gives (1*31
			// + 2)*31 + 3 = 1026.
			return (coeff * 31 + lowLayer) * 31 + highLayer;
		}
		
		public String toString() {
			StringBuilder builder = new StringBuilder().append("DirectionParams(coeff=");
			builder = builder.append(coeff).append(", lowLayer=").append(lowLayer).append(", highLayer=");
			builder = builder.append(highLayer).append(')');
			return builder.toString();
		}
	}
	
	public static final class Gender {
		
		public final double alpha;
		
		public final DirectionParams directionParams;
		
		
		public Gender(double alpha, DirectionParams directionParams) {
			this.alpha = alpha;
			this.directionParams = directionParams;
		}
		
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			} else if (!(o instanceof Gender)) {
				return false;
			} else {
				Gender other = (Gender) o;
				// Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which is
				// consistent with the Double.hashCode used in hashCode.
				return Double.compare(this.alpha, other.alpha) == 0 ? Objects.equals(directionParams, other.directionParams) : false;
			}
		}
		
		public int hashCode() {
			int result = Double.hashCode(this.alpha) * 31;
			// directionParams must be non-null here, although equals tolerates null.
			return directionParams.hashCode() + result;
		}
		
		public String toString() {
			StringBuilder builder = new StringBuilder().append("Gender(alpha=");
			builder = builder.append(this.alpha).append(", directionParams=").append(directionParams).append(')');
			return builder.toString();
		}
	}
	
	public static final class Age {
		
		public final double alpha;
		
		public final DirectionParams directionParams;
		
		
		public Age(double alpha, DirectionParams directionParams) {
			this.alpha = alpha;
			this.directionParams = directionParams;
		}
		
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			} else if (!(o instanceof Age)) {
				return false;
			} else {
				Age other = (Age) o;
				// Same comparison as Gender: alpha by Double.compare first, then directionParams,
				// which may be null on both sides.
				return Double.compare(this.alpha, other.alpha) == 0 ? Objects.equals(directionParams, other.directionParams) : false;
			}
		}
		
		public int hashCode() {
			int result = Double.hashCode(this.alpha) * 31;
			// directionParams is dereferenced, so it must be set before hashing.
			return directionParams.hashCode() + result;
		}
		
		public String toString() {
			StringBuilder builder = new StringBuilder().append("Age(alpha=");
			builder = builder.append(this.alpha).append(", directionParams=").append(directionParams).append(')');
			return builder.toString();
		}
	}
	
	public static final class Bald {
		
		public final double alpha;
		
		public final DirectionParams directionParams;
		
		
		public Bald(double alpha, DirectionParams directionParams) {
			this.alpha = alpha;
			this.directionParams = directionParams;
		}
		
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			} else if (!(o instanceof Bald)) {
				return false;
			} else {
				Bald other = (Bald) o;
				// Alpha is checked first with Double.compare, and the DirectionParams are compared
				// only if the alphas are equal.
				return Double.compare(this.alpha, other.alpha) == 0 ? Objects.equals(directionParams, other.directionParams) : false;
			}
		}
		
		public int hashCode() {
			int result = Double.hashCode(this.alpha) * 31;
			// Same formula as Age and Gender, so a Bald hashes the same as a Gender or Age with
			// equal values, but equals still rejects other classes.
			return directionParams.hashCode() + result;
		}
		
		public String toString() {
			StringBuilder builder = new StringBuilder().append("Bald(alpha=");
			builder = builder.append(this.alpha).append(", directionParams=").append(directionParams).append(')');
			return builder.toString();
		}
	}
	
	
	public LatentProcessing(Gender gender, Age age, Bald bald) {
		this.gender = gender;
		this.age = age;
		this.bald = bald;
	}
	
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof LatentProcessing)) {
			return false;
		} else {
			LatentProcessing other = (LatentProcessing)o;
			// Compares gender, age and bald in order; a part that is null on both sides still
			// counts as a match.
			return !Objects.equals(gender, other.gender)
				? false
				: (!Objects.equals(age, other.age) ? false : Objects.equals(bald, other.bald));
		}
	}
	
	public int hashCode() {
		// Combines the part hashes as (gender*31 + age)*31 + bald, so all three parts must be
		// non-null.
		int result = gender.hashCode() * 31;
		result = (age.hashCode() + result) * 31;
		return bald.hashCode() + result;
	}
	
	public String toString() {
		StringBuilder builder = new StringBuilder().append("LatentProcessing(gender=");
		builder = builder.append(gender).append(", age=").append(age).append(", bald=");
		builder = builder.append(bald).append(')');
		return builder.toString();
	}
	
}
