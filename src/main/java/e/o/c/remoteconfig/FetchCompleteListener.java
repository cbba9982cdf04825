/*
 * Receives the outcome of the remote config fetch started by RemoteConfigManager.initialize and
 * processes the fetched values on success. In every case it posts NotifyCallbacksRunnable, so
 * waiting callbacks are released.
 */
package e.o.c.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import e.h.d.v.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class FetchCompleteListener implements OnCompleteListener {

    public final RemoteConfigManager manager;


    // Activate the fetched values on success and post callback execution to the main thread
    @Override
    public final void onComplete(Task task) {
        RemoteConfigManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");

        if (task.isSuccessful()) {
            f_2 firebaseRemoteConfig = manager.firebaseRemoteConfig;
            Task<e.h.d.v.p.e_2> fetchedTask = firebaseRemoteConfig.c.a();
            Task<e.h.d.v.p.e_2> activatedTask = firebaseRemoteConfig.d.a();
            // Both tasks are joined with whenAllComplete, so the continuation runs even if one of
            // them fails.
            Tasks.whenAllComplete(fetchedTask, activatedTask)
                    .continueWithTask(firebaseRemoteConfig.b, new e.h.d.v.b(firebaseRemoteConfig, fetchedTask, activatedTask));
        }

        // Runs for failed fetches too, so callbacks are notified whether or not fresh values
        // arrived.
        manager.mainThreadPost.post(new NotifyCallbacksRunnable(manager));
    }

    public FetchCompleteListener(RemoteConfigManager manager) {
        this.manager = manager;
    }
}
