/*
 * Implements ThreadDispatcher with two Android Handlers and a stored reference to the thread
 * treated as main. Each post goes to the handler whose looper owns the target thread. The
 * main-thread check compares identity with the stored thread instead of asking a looper.
 */
package app.threading2;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidThreadDispatcher implements ThreadDispatcher {
    public final Thread mainThread;
    public final Handler mainThreadHandler;
    public final Handler workerThreadHandler;

    /**
     * All three arguments are required: a null throws from the intrinsic check before any field is
     * assigned.
     */
    public AndroidThreadDispatcher(Thread mainThread, Handler mainThreadHandler, Handler workerThreadHandler) {
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        Intrinsics.checkNotNullParameter(mainThreadHandler, "mainThreadHandler");
        Intrinsics.checkNotNullParameter(workerThreadHandler, "workerThreadHandler");
        this.mainThread = mainThread;
        this.mainThreadHandler = mainThreadHandler;
        this.workerThreadHandler = workerThreadHandler;
    }

    @Override
    public boolean isMainThread() {
        return Thread.currentThread() == mainThread;
    }

    @Override
    public void postToWorker(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        workerThreadHandler.post(runnable);
    }

    @Override
    public void postToMain(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        mainThreadHandler.post(runnable);
    }

}
