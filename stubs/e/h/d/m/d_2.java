/**
 * Stand-in for Firebase Crashlytics (FirebaseCrashlytics under its short name): no crash service
 * here. a() = getInstance(), b(Throwable) = recordException, which only writes the throwable to the
 * log.
 */
package e.h.d.m;

import android.util.Log;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    /** The crash reporter core; g is its controller, which keeps the user id. */
    public final e.h.d.m.e.k.CrashlyticsCore a = new e.h.d.m.e.k.CrashlyticsCore();

    public static d_2 a() {
        return INSTANCE;
    }

    public void b(Throwable throwable) {
        Log.e("Crashlytics", "Recorded exception", throwable);
    }
}
