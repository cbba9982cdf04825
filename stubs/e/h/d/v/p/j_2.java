/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v.p;

import android.content.Context;

import java.util.concurrent.Executor;

import e.h.d.c_2;

/**
 * ConfigFetchHandler: a_5 = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS, i = metadata, g = the fetched
 * cache, e_4 = executor.
 */
public final class j_2 {
    public static final long a_5 = 43200L;

    public final d_2 g;
    public final Executor e_4;
    public final m i;

    public j_2(d_2 fetchedCache, Executor executor) {
        this.g = fetchedCache;
        this.e_4 = executor;
        Context context = c_2.context;
        this.i = new m(context.getSharedPreferences("frc_settings_standin", Context.MODE_PRIVATE));
    }
}
