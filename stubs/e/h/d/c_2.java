/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d;

import android.content.Context;

import e.h.d.v.n;

/** FirebaseApp: b() = getInstance(), a() = checkNotDeleted(), g = its components, a(Class) = get. */
public final class c_2 {
    private static c_2 instance;

    /** The application context, set at start-up by FirebaseInitProvider as the real library does. */
    public static Context context;

    public final Components g = new Components();

    public static synchronized c_2 b() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public void a() {
        if (context == null) {
            // A host that runs no manifest providers (Robolectric) leaves it unset: take the process's application.
            context = android.app.ActivityThread.currentApplication();
        }
        if (context == null) {
            throw new IllegalStateException("FirebaseApp is not initialized in this process");
        }
    }

    public static final class Components {
        private n remoteConfig;

        @SuppressWarnings("unchecked")
        public synchronized <T> T a(Class<T> type) {
            if (type == n.class) {
                if (remoteConfig == null) {
                    remoteConfig = new n();
                }
                return (T) remoteConfig;
            }
            throw new IllegalArgumentException("No component " + type.getName());
        }
    }
}
