/*
 * Creates and starts a named HandlerThread when invoked. Starting it before returning lets callers
 * ask for its looper right away, as the worker Handler in ThreadPostManagerImpl does.
 */
package app.segment.impl;

import android.os.HandlerThread;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WorkerThreadSupplier extends Lambda implements Function0 {
  public static final WorkerThreadSupplier instance = new WorkerThreadSupplier();

  @Override
  public final Object invoke() {
    HandlerThread handlerThread = new HandlerThread("image-selfie-segmentation-android");
    handlerThread.start();
    return handlerThread;
  }

  public WorkerThreadSupplier() {
    super(0);
  }
}
