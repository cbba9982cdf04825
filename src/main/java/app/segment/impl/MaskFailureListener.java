package app.segment.impl;

import app.segment.SegmentationException;

import e.h.b.d.k.f_2;

import g.p.c.p;

import java.util.concurrent.CountDownLatch;

/**
 * Stores the failure in failureResult, then opens the latch so the waiting segment call can report
 * it instead of waiting for ever.
 */
public final class MaskFailureListener implements f_2 {
  public final p failureResult;
  public final CountDownLatch latch;

  public MaskFailureListener(p failureResult, CountDownLatch latch) {
    this.failureResult = failureResult;
    this.latch = latch;
  }

  @Override
  public final void a(Exception exception) {
    failureResult.a = new SegmentationException("Failed", exception);
    latch.countDown();
  }
}
