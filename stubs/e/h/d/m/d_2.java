package e.h.d.m;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (FirebaseCrashlytics under its short name): no crash service
 * here. a() = getInstance(), b(Throwable) = recordException, which only writes the throwable to the
 * log; a = its core, whose g is the controller that keeps the user id.
 */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public final Core a = new Core();

    public static final class Core {
        public final e.h.d.m.e.k.v g = new e.h.d.m.e.k.v();
    }

    public static d_2 a() {
        return INSTANCE;
    }

    public void b(Throwable throwable) {
        Log.e("Crashlytics", "Recorded exception", throwable);
    }
}
