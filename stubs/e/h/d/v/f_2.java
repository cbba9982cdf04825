/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v;

import java.util.concurrent.Executor;

import e.h.d.v.p.d_2;
import e.h.d.v.p.j_2;

/** FirebaseRemoteConfig: b = executor; c, d, e = fetched, activated and defaults caches; f = fetch handler. */
public final class f_2 {
    public final Executor b = Runnable::run;
    public final d_2 c = new d_2();
    public final d_2 d = new d_2();
    public final d_2 e = new d_2();
    public final j_2 f = new j_2(c, b);

}
