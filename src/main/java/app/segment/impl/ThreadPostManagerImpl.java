/*
 * Holds three lazy delegates: a worker HandlerThread, a Handler on that thread's looper, and a
 * main-thread Handler. The worker Handler's supplier reads workerThread, so building it also
 * creates and starts the thread. Nothing is created until a delegate's value is requested.
 */
package app.segment.impl;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class ThreadPostManagerImpl implements ThreadPostManager {

  public final Lazy workerThread = LazyKt.lazy(WorkerThreadSupplier.instance);
  public final Lazy workerHandler$delegate;
  public final Lazy mainHandler$delegate;

  public ThreadPostManagerImpl() {
    final class WorkerHandlerSupplier extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        return new Handler(((HandlerThread) ThreadPostManagerImpl.this.workerThread.getValue()).getLooper());
      }

      public WorkerHandlerSupplier() {
        super(0);
      }
    }
    workerHandler$delegate = LazyKt.lazy(new WorkerHandlerSupplier());
    mainHandler$delegate = LazyKt.lazy(MainHandlerSupplier.instance);
  }
}
