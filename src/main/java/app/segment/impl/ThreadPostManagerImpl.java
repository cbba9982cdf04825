package app.segment.impl;

import android.os.Handler;
import android.os.HandlerThread;

import ads.banner.e_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ThreadPostManagerImpl implements ThreadPostManager {

  public final g.d_2 workerThread = e_2.l0(WorkerThreadSupplier.instance);
  public final g.d_2 workerHandler$delegate;
  public final g.d_2 mainHandler$delegate;

  public ThreadPostManagerImpl() {
    final class WorkerHandlerSupplier extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        // Takes its looper from the thread that WorkerThreadSupplier has already started.
        // getLooper waits until that looper is ready.
        return new Handler(((HandlerThread) ThreadPostManagerImpl.this.workerThread.getValue()).getLooper());
      }

      public WorkerHandlerSupplier() {
        super(0);
      }
    }
    workerHandler$delegate = e_2.l0(new WorkerHandlerSupplier());
    mainHandler$delegate = e_2.l0(MainHandlerSupplier.instance);
  }
}
