package app.face.detect;

import e.h.b.d.k.f_2;

import g.p.c.p;

import java.util.concurrent.CountDownLatch;

/**
 * Failure callback. It stores the exception in resultHolder and opens the latch, so detect stops
 * waiting and throws it.
 */
public final class FailureListener implements f_2 {
  public final p resultHolder;
  public final CountDownLatch latch;

  @Override
  public final void a(Exception exception) {
    p holder = resultHolder;
    CountDownLatch done = latch;

    holder.a = exception;
    done.countDown();
  }

  public FailureListener(p resultHolder, CountDownLatch latch) {
    this.resultHolder = resultHolder;
    this.latch = latch;
  }
}
