/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/** The continuation of activate(): makes the fetched config the active one when it is newer. */
public final class b implements Continuation<List<Task<?>>, Task<Boolean>> {
    public final f_2 config;
    public final Task<e.h.d.v.p.e_2> fetched;
    public final Task<e.h.d.v.p.e_2> activated;

    public b(f_2 config, Task<e.h.d.v.p.e_2> fetched, Task<e.h.d.v.p.e_2> activated) {
        this.config = config;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return Tasks.forResult(false);
        }
        e.h.d.v.p.e_2 fetchedConfig = fetched.getResult();
        e.h.d.v.p.e_2 activeConfig = activated.isSuccessful() ? activated.getResult() : null;
        if (activeConfig != null && !fetchedConfig.c.after(activeConfig.c)) {
            return Tasks.forResult(false);
        }
        config.d.b(fetchedConfig);
        return Tasks.forResult(true);
    }
}
