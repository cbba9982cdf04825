package app.segment.impl;

import app.segment.SegmentationException;

import e.h.b.d.k.f_2;

import kotlin.jvm.internal.Ref;

import java.util.concurrent.CountDownLatch;

/**
 * Stores the failure in failureResult, then opens the latch so the waiting segment call can report
 * it instead of waiting for ever.
 */
public final class MaskFailureListener implements f_2 {
  public final Ref.ObjectRef failureResult;
  public final CountDownLatch latch;

  public MaskFailureListener(Ref.ObjectRef failureResult, CountDownLatch latch) {
    this.failureResult = failureResult;
    this.latch = latch;
  }

  @Override
  public final void a(Exception exception) {
    failureResult.element = new SegmentationException("Failed", exception);
    latch.countDown();
  }
}
