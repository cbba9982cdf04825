/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v;

/** RemoteConfigComponent: c() = the default FirebaseRemoteConfig. */
public final class n {
    private f_2 defaultConfig;

    public synchronized f_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new f_2();
        }
        return defaultConfig;
    }
}
