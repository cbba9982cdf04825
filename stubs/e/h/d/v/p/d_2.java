/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v.p;

import e.h.b.d.d.n.f_2;
import e.h.b.d.k.j_2;

/** ConfigCacheClient, kept in memory: a() = get, b(container) = put. */
public final class d_2 {
    public volatile e_2 current;

    public j_2<e_2> a() {
        return f_2.C(current);
    }

    public j_2<e_2> b(e_2 container) {
        current = container;
        return f_2.C(container);
    }
}
