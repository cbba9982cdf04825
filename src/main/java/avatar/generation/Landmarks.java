/*
 * Immutable set of three averaged face points, the mouth and both eyes, each a pixel position with
 * float coordinates. Both Landmarks and PositionPixel give value equality, hashing and toString,
 * and Landmarks delegates each point to PositionPixel.
 */
package avatar.generation;

import java.util.Objects;

public final class Landmarks {
	
	public final PositionPixel mouthAvg;
	
	public final PositionPixel leftEyeAvg;
	
	public final PositionPixel rightEyeAvg;
	
	
	public static final class PositionPixel {
		
		public final float x;
		public final float y;
		
		
		public PositionPixel(float positionX, float positionY) {
			this.x = positionX;
			this.y = positionY;
		}
		
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			} else if (!(o instanceof Landmarks.PositionPixel)) {
				return false;
			} else {
				PositionPixel other = (PositionPixel) o;
				// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
				// matches the bit-based hash below.
				return Float.compare(x, other.x) != 0 ? false : Float.compare(y, other.y) == 0;
			}
		}
		
		public int hashCode() {
			// Raw float bits make equal points hash alike; for x = 0f and y = 1f the result is
			// 0*31 + 1065353216.
			int result = Float.floatToIntBits(x) * 31;
			return Float.floatToIntBits(y) + result;
		}
		
		public String toString() {
			StringBuilder builder = new StringBuilder();
			return builder.append("PositionPixel(x=").append(x).append(", y=").append(y).append(')').toString();
		}
	}
	
	
	public Landmarks(PositionPixel mouthAvg, PositionPixel leftEyeAvg, PositionPixel rightEyeAvg) {
		this.mouthAvg = mouthAvg;
		this.leftEyeAvg = leftEyeAvg;
		this.rightEyeAvg = rightEyeAvg;
	}
	
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof Landmarks)) {
			return false;
		} else {
			Landmarks other = (Landmarks) o;
			return !Objects.equals(mouthAvg, other.mouthAvg)
				? false
				: (!Objects.equals(leftEyeAvg, other.leftEyeAvg) ? false : Objects.equals(rightEyeAvg, other.rightEyeAvg));
		}
	}
	
	public int hashCode() {
		// All three points must be non-null here, although equals accepts nulls.
		int result = mouthAvg.hashCode() * 31;
		result = (leftEyeAvg.hashCode() + result) * 31;
		return rightEyeAvg.hashCode() + result;
	}
	
	public String toString() {
		StringBuilder builder = new StringBuilder().append("Landmarks(mouthAvg=");
		builder = builder.append(mouthAvg).append(", leftEyeAvg=").append(leftEyeAvg).append(", rightEyeAvg=");
		builder = builder.append(rightEyeAvg).append(')');
		return builder.toString();
	}
	
}
