package e.o.c.remoteconfig;

import e.h.b.d.k.e_2;
import e.h.b.d.k.j_2;
import e.h.d.v.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens for the remote config fetch; it activates fetched values when the fetch succeeds and
 * notifies callbacks either way.
 */
public final class FetchCompleteListener implements e_2 {

    public final RemoteConfigManager manager;


    // Activate the fetched values on success and post callback execution to the main thread
    @Override
    public final void a(j_2 task) {
        RemoteConfigManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");

        // Activation only starts after a successful fetch. It runs asynchronously and is not
        // awaited before the callbacks are posted.
        if (task.l()) {
            f_2 firebaseRemoteConfig = manager.firebaseRemoteConfig;
            j_2<e.h.d.v.p.e_2> fetchedTask = firebaseRemoteConfig.c.a();
            j_2<e.h.d.v.p.e_2> activatedTask = firebaseRemoteConfig.d.a();
            e.h.b.d.d.n.f_2.f0(fetchedTask, activatedTask)
                    .g(firebaseRemoteConfig.b, new e.h.d.v.b(firebaseRemoteConfig, fetchedTask, activatedTask));
        }

        // This posts on success and on failure alike, so callbacks always fire once the fetch
        // settles, possibly with the default values.
        manager.mainThreadPost.post(new NotifyCallbacksRunnable(manager));
    }

    public FetchCompleteListener(RemoteConfigManager manager) {
        this.manager = manager;
    }
}
