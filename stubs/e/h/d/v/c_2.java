/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The continuation of fetch(): drops the fetch response. */
public final class c_2 implements SuccessContinuation<Object, Void> {
    public static final c_2 a = new c_2();

    @Override
    public Task<Void> then(Object response) {
        return Tasks.forResult(null);
    }
}
