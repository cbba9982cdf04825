/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v;

/** FirebaseRemoteConfigSettings; k_2.b is its Builder, whose a = minimumFetchIntervalInSeconds. */
public final class k_2 {
    public final long a;

    public k_2(b builder, Object marker) {
        this.a = builder.a;
    }

    public static final class b {
        public long a = e.h.d.v.p.j_2.a_5;
    }
}
