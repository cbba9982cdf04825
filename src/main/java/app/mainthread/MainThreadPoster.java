/*
 * Implements main-thread checks and scheduling with a thread and a Handler supplied by the caller.
 * isMainThread compares against the stored thread, while posting goes through the stored Handler,
 * so the two agree only when that handler runs on that thread.
 */
package app.mainthread;

import android.os.Handler;

public final class MainThreadPoster implements MainThreadPost {

    private final Thread mainThread;
    private final Handler mainThreadHandler;

    public MainThreadPoster(Thread mainThread, Handler mainThreadHandler) {
        this.mainThread = mainThread;
        this.mainThreadHandler = mainThreadHandler;
    }

    @Override
    public boolean isMainThread() {
        // Compares thread identity, so this is true only on the exact Thread object passed in.
        return Thread.currentThread() == mainThread;
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        mainThreadHandler.removeCallbacks(runnable);
    }

    @Override
    public void post(Runnable runnable) {
        mainThreadHandler.post(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        mainThreadHandler.postDelayed(runnable, delayMillis);
    }
}
