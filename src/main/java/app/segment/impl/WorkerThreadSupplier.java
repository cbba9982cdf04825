package app.segment.impl;

import android.os.HandlerThread;

import g.p.c.i_2;

public final class WorkerThreadSupplier extends i_2 implements g.p.b.a {
  public static final WorkerThreadSupplier instance = new WorkerThreadSupplier();

  @Override
  public final Object invoke() {
    HandlerThread handlerThread = new HandlerThread("image-selfie-segmentation-android");
    // The thread is started before being returned, since getLooper on an unstarted HandlerThread
    // returns null.
    handlerThread.start();
    return handlerThread;
  }

  public WorkerThreadSupplier() {
    super(0);
  }
}
