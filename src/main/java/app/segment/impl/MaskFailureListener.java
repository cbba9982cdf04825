package app.segment.impl;

import app.segment.SegmentationException;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Ref;

import java.util.concurrent.CountDownLatch;

/**
 * Stores the failure in failureResult, then opens the latch so the waiting segment call can report
 * it instead of waiting for ever.
 */
public final class MaskFailureListener implements OnFailureListener {
  public final Ref.ObjectRef failureResult;
  public final CountDownLatch latch;

  public MaskFailureListener(Ref.ObjectRef failureResult, CountDownLatch latch) {
    this.failureResult = failureResult;
    this.latch = latch;
  }

  @Override
  public final void onFailure(Exception exception) {
    failureResult.element = new SegmentationException("Failed", exception);
    latch.countDown();
  }
}
