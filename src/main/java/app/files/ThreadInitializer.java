/*
 * Builds the thread dispatcher from three parts: the main looper's thread, a handler on the main
 * looper for posting work there, and a handler on a new background thread's looper for worker
 * tasks.
 */
package app.files;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.threading2.AndroidThreadDispatcher;

public final class ThreadInitializer extends Lambda implements Function0 {
    public static final ThreadInitializer INSTANCE = new ThreadInitializer();

    @Override
    public Object invoke() {
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "mainLooper");
        Thread mainThread = mainLooper.getThread();
        Intrinsics.checkNotNullExpressionValue(mainThread, "mainLooper.thread");
        Handler mainHandler = new Handler(mainLooper);
        // The thread must be started before getLooper is called, because getLooper waits until the
        // thread's looper has been prepared.
        HandlerThread worker = new HandlerThread("acme_files");
        worker.start();
        Looper workerLooper = worker.getLooper();
        Handler workerHandler = new Handler(workerLooper);
        return new AndroidThreadDispatcher(mainThread, mainHandler, workerHandler);
    }

    public ThreadInitializer() {
        super(0);
    }
}
