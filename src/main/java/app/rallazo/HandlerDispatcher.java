/*
 * Runs save work on ThreadHolder's background handler, which starts the thread on first use.
 */
package app.rallazo;

import android.os.Handler;

public final class HandlerDispatcher implements BitmapImageSaver.Dispatcher {
    private final ThreadHolder holder;

    public HandlerDispatcher(ThreadHolder holder) {
        this.holder = holder;
    }

    @Override
    public void post(Runnable r) {
        ((Handler) holder.handlerLazy.getValue()).post(r);
    }
}
