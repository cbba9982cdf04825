/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The continuation of setDefaultsAsync: ends the task once the defaults are stored. */
public final class e_2 implements SuccessContinuation<e.h.d.v.p.e_2, Void> {
    public static final e_2 a = new e_2();

    @Override
    public Task<Void> then(e.h.d.v.p.e_2 stored) {
        return Tasks.forResult(null);
    }
}
