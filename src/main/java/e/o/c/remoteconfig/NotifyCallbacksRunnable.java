/*
 * Marks the RemoteConfigManager ready and calls onReady on each registered callback in list order.
 */
package e.o.c.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class NotifyCallbacksRunnable implements Runnable {
    public final RemoteConfigManager manager;

    @Override
    public final void run() {
        RemoteConfigManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        RemoteConfigManager manager2 = this.manager;
        // Clearing isInitializing while setting isReady makes every later initialize() call return
        // early after the first completed run.
        manager.isInitializing = false;
        manager2.isReady = true;
        Iterator<RemoteConfigInitializer.Callback> it = manager2.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onReady();
        }
    }

    public NotifyCallbacksRunnable(RemoteConfigManager manager) {
        this.manager = manager;
    }
}
