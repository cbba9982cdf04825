/*
 * Value holder for face detection results: a list of faces, each with one landmark set of three
 * pixel positions for the mouth, left eye and right eye. All fields are final, and every level
 * builds equals, hashCode and toString from its fields. Two results are therefore equal when their
 * lists hold equal faces in the same order, down to the exact float coordinates.
 */
package app.face;

import java.util.List;
import java.util.Objects;

// BRO DON'T EVER ADD COMPLEX TYPE PROPERTY
// I'LL strangle your nuts
public final class Faces {
  public final List<Face> faces;

  public Faces(List<Face> faces) {
    this.faces = faces;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Faces)) {
      return false;
    }
    Faces other = (Faces) o;
    return Objects.equals(faces, other.faces);
  }

  @Override
  public int hashCode() {
    // Delegates to the list's hash, which under the List contract depends on element order as well
    // as content.
    return faces.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("Faces(faces=").append(faces).append(')').toString();
  }

  public static final class Face {
    public final Landmark landmark;

    public Face(Landmark landmark) {
      this.landmark = landmark;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof Face)) {
        return false;
      }
      Face other = (Face) o;
      return Objects.equals(landmark, other.landmark);
    }

    @Override
    public int hashCode() {
      return landmark.hashCode();
    }

    @Override
    public String toString() {
      return new StringBuilder("Face(landmark=").append(landmark).append(')').toString();
    }

    public static final class Landmark {
      /**
       * The mouth position is the average of three mouth points computed in FacesListener, while
       * each eye is a single landmark point.
       */
      public final PositionPixel mouthAvg;
      public final PositionPixel leftEyeAvg;
      public final PositionPixel rightEyeAvg;

      public Landmark(PositionPixel mouthAvg, PositionPixel leftEyeAvg, PositionPixel rightEyeAvg) {
        this.mouthAvg = mouthAvg;
        this.leftEyeAvg = leftEyeAvg;
        this.rightEyeAvg = rightEyeAvg;
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        if (!(o instanceof Landmark)) {
          return false;
        }
        Landmark other = (Landmark) o;
        if (!Objects.equals(mouthAvg, other.mouthAvg)) {
          return false;
        }
        if (!Objects.equals(leftEyeAvg, other.leftEyeAvg)) {
          return false;
        }
        return Objects.equals(rightEyeAvg, other.rightEyeAvg);
      }

      @Override
      public int hashCode() {
        // Combines the three hashes as (mouth*31 + leftEye)*31 + rightEye; for hashes 1, 2 and 3
        // this gives (31 + 2)*31 + 3 = 1026.
        int result = mouthAvg.hashCode() * 31;
        result = (leftEyeAvg.hashCode() + result) * 31;
        return rightEyeAvg.hashCode() + result;
      }

      @Override
      public String toString() {
        return new StringBuilder("Landmark(mouthAvg=").append(mouthAvg).append(", leftEyeAvg=").append(leftEyeAvg)
            .append(", rightEyeAvg=").append(rightEyeAvg).append(')').toString();
      }

      public static final class PositionPixel {
        /**
         * Coordinates in the bitmap's pixel space, copied unchanged from ML Kit points by
         * MlKitFaceDetector.toPositionPixel.
         */
        public final float pixelX;
        public final float pixelY;

        public PositionPixel(float pixelX, float pixelY) {
          this.pixelX = pixelX;
          this.pixelY = pixelY;
        }

        @Override
        public boolean equals(Object o) {
          if (this == o) {
            return true;
          }
          if (!(o instanceof PositionPixel)) {
            return false;
          }
          PositionPixel other = (PositionPixel) o;
          // Float.compare rather than == makes NaN equal to NaN and tells 0.0f apart from -0.0f,
          // which keeps equals consistent with the floatToIntBits hash below.
          if (Float.compare(pixelX, other.pixelX) != 0) {
            return false;
          }
          return Float.compare(pixelY, other.pixelY) == 0;
        }

        @Override
        public int hashCode() {
          // Hashes the raw float bits, matching Float.compare in equals; the multiply by 31 may
          // overflow and wrap, which only changes the hash value.
          int result = Float.floatToIntBits(pixelX) * 31;
          return Float.floatToIntBits(pixelY) + result;
        }

        @Override
        public String toString() {
          return new StringBuilder("PositionPixel(x=").append(pixelX).append(", y=").append(pixelY).append(')')
              .toString();
        }
      }
    }
  }
}
