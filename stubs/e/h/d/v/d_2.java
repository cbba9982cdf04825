/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v;

import java.util.concurrent.Callable;

/** The callable of setConfigSettingsAsync: stores the settings in the fetch handler's metadata. */
public final class d_2 implements Callable<Void> {
    public final f_2 config;
    public final k_2 settings;

    public d_2(f_2 config, k_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.i.c.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).apply();
        return null;
    }
}
