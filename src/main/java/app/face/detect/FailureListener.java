/*
 * Failure callback for the face task: it records the exception in the shared holder, then releases
 * the latch so that MlKitFaceDetector.detect stops waiting and wraps the exception in a
 * FaceDetectionException.
 */
package app.face.detect;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Ref;

import java.util.concurrent.CountDownLatch;

public final class FailureListener implements OnFailureListener {
  public final Ref.ObjectRef resultHolder;
  public final CountDownLatch latch;

  @Override
  public final void onFailure(Exception exception) {
    Ref.ObjectRef holder = resultHolder;
    CountDownLatch done = latch;

    holder.element = exception;
    done.countDown();
  }

  public FailureListener(Ref.ObjectRef resultHolder, CountDownLatch latch) {
    this.resultHolder = resultHolder;
    this.latch = latch;
  }
}
