/*
 * Success callback for the ML Kit face task. It converts each detected face into a Faces.Face by
 * reading five landmark points and averaging the three mouth points into one. It shares
 * facesResult and the latch with MlKitFaceDetector.detect, which blocks on the latch. Both the
 * success path and the catch store something, either a Faces or the caught Throwable, before
 * counting down, so the waiter wakes and can tell the outcome by the stored type.
 */
package app.face.detect;

import android.graphics.PointF;

import app.face.FaceDetectionException;
import app.face.Faces;

import com.google.android.gms.tasks.OnSuccessListener;
import e.h.f.b.b.a;
import e.h.f.b.b.d_2;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class FacesListener implements OnSuccessListener {

  /**
   * Holds a Faces on success or the caught Throwable; detect tells them apart with instanceof
   * after the latch opens.
   */
  public final Ref.ObjectRef facesResult;
  public final MlKitFaceDetector detector;
  public final CountDownLatch latch;

  @Override
  @SuppressWarnings("unchecked")
  public final void onSuccess(Object o) {
    try {
      List<a> faces = (List<a>) o;
      // Presizes the list to the face count; Kotlin falls back to 10 only when the input is not a
      // Collection.
      ArrayList<Faces.Face> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(faces, 10));
      for (a face : faces) {
        // landmark type 10: right eye
        d_2 rightEyeLandmark = face.a(10);
        PointF rightEye = rightEyeLandmark == null ? null : rightEyeLandmark.b;
        if (rightEye == null) {
          // The throw lands in the catch below, so a single face missing any landmark fails the
          // whole result instead of being skipped.
          throw new FaceDetectionException("Cannot detect rightEye " + face, null, 2);
        }
        // landmark type 4: left eye
        d_2 leftEyeLandmark = face.a(4);
        PointF leftEye = leftEyeLandmark == null ? null : leftEyeLandmark.b;
        if (leftEye == null) {
          throw new FaceDetectionException("Cannot detect leftEye " + face, null, 2);
        }
        // landmark type 0: mouth bottom
        d_2 mouthBottomLandmark = face.a(0);
        PointF mouthBottom = mouthBottomLandmark == null ? null : mouthBottomLandmark.b;
        if (mouthBottom == null) {
          throw new FaceDetectionException("Cannot detect mouthBottom " + face, null, 2);
        }
        // landmark type 5: mouth left
        d_2 mouthLeftLandmark = face.a(5);
        PointF mouthLeft = mouthLeftLandmark == null ? null : mouthLeftLandmark.b;
        if (mouthLeft == null) {
          throw new FaceDetectionException("Cannot detect mouthLeft " + face, null, 2);
        }
        // landmark type 11: mouth right
        d_2 mouthRightLandmark = face.a(11);
        PointF mouthRight = mouthRightLandmark == null ? null : mouthRightLandmark.b;
        if (mouthRight == null) {
          throw new FaceDetectionException("Cannot detect mouthRight " + face, null, 2);
        }

        // Centroid of the three mouth points: bottom (10, 40), left (4, 34) and right (16, 34)
        // give (10, 36).
        PointF mouth = new PointF(
          (mouthBottom.x + mouthLeft.x + mouthRight.x) / 3,
          (mouthBottom.y + mouthLeft.y + mouthRight.y) / 3
        );

        result.add(new Faces.Face(
          new Faces.Face.Landmark(
            detector.toPositionPixel(mouth),
            detector.toPositionPixel(leftEye),
            detector.toPositionPixel(rightEye)
          )
        ));
      }
      facesResult.element = new Faces(result);
      // count down to resume the waiting thread
      latch.countDown();
    } catch (Throwable th) {
      // The detector waits on the latch: hand it the failure instead of leaving it waiting.
      facesResult.element = th;
      latch.countDown();
    }
  }

  public FacesListener(Ref.ObjectRef facesResult, MlKitFaceDetector mlKitFaceDetector, CountDownLatch latch) {
    this.facesResult = facesResult;
    this.detector = mlKitFaceDetector;
    this.latch = latch;
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
