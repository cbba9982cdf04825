/*
 * Runs ML Kit face detection synchronously. detect builds a detector for a single call, starts its
 * task, and blocks on a latch that FacesListener or FailureListener releases on the main thread.
 * It then turns the stored outcome into either a Faces result or a FaceDetectionException, and
 * closes the detector once it has been created.
 */
package app.face.detect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import app.face.FaceDetectionException;
import app.face.FaceDetector;
import app.face.Faces;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import e.h.f.a.d.i_2;
import e.h.f.b.b.e.g_2;

import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class MlKitFaceDetector implements FaceDetector {
  public MlKitFaceDetector(Context context) {
  }

  @Override
  public Faces detect(Bitmap bitmap) throws FaceDetectionException {
    MobileVisionBase<List<e.h.f.b.b.a>> detector = null;
    try {
      CountDownLatch countDownLatch = new CountDownLatch(1);

      e.h.f.b.a.a inputImage = e.h.f.b.a.a.a(bitmap, 0);
      // accurate performance mode with all landmarks and classifications
      e.h.f.b.b.c_2 options = new e.h.f.b.b.c_2(2, 1, 2, 2, false, 0.1F, null);

      Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.");
      e.h.f.b.b.e.c_2 detectorFactory = i_2.c().a(e.h.f.b.b.e.c_2.class);
      Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.");
      detector =
        new FaceDetectorImpl((g_2) detectorFactory.a.b(options), detectorFactory.b, options);

      Ref.ObjectRef facesResult = new Ref.ObjectRef<>();

      Ref.ObjectRef errorResult = new Ref.ObjectRef<>();

      Task<List<e.h.f.b.b.a>> task = detector.a(inputImage);
      FacesListener facesListener = new FacesListener(facesResult, this, countDownLatch);
      Executor executor = TaskExecutors.MAIN_THREAD;
      task.addOnSuccessListener(executor, facesListener);
      task.addOnFailureListener(executor, new FailureListener(errorResult, countDownLatch));

      // Blocks until one listener counts down; there is no timeout, so a task that never completes
      // keeps this call waiting.
      countDownLatch.await();

      // Checks run in order: first a task failure, then an error raised while converting
      // landmarks, then the case where neither holder was filled.
      if (errorResult.element != null) {
        throw new FaceDetectionException("Failed due to google mlkit internal error", (Throwable) errorResult.element);
      }
      if (facesResult.element instanceof Throwable) {
        throw new FaceDetectionException(((Throwable) facesResult.element).getMessage(), (Throwable) facesResult.element);
      }
      if (facesResult.element == null) {
        throw new FaceDetectionException("CountDownLatch failed", null, 2);
      }
      return (Faces) facesResult.element;
    } catch (Throwable th) {
      // Rethrows without wrapping, so the FaceDetectionExceptions built above, an
      // InterruptedException from await and runtime errors reach the caller as they are.
      throw rethrow(th);
    } finally {
      // The detector is still null if setup failed before it was constructed, and in that case
      // close is skipped.
      if (detector != null) {
        detector.close();
      }
    }
  }

  /**
   * Copies x and y as they are; no scaling happens between ML Kit points and PositionPixel.
   */
  public final Faces.Face.Landmark.PositionPixel toPositionPixel(PointF point) {
    return new Faces.Face.Landmark.PositionPixel(
      point.x,
      point.y
    );
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
