/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v.p;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** ConfigCacheClient, kept in memory: a() = get, b(container) = put. */
public final class d_2 {
    public volatile e_2 current;

    public Task<e_2> a() {
        return Tasks.forResult(current);
    }

    public Task<e_2> b(e_2 container) {
        current = container;
        return Tasks.forResult(container);
    }
}
