/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v.p;

import android.content.SharedPreferences;

/** ConfigMetadataClient: c = the preferences that hold the fetch settings. */
public final class m {
    public final SharedPreferences c;

    public m(SharedPreferences preferences) {
        this.c = preferences;
    }
}
