// Stand-in for the Amplitude Android SDK (com.amplitude.api, short names as the code uses them; not served): it accepts
// events and keeps them in memory; nothing is uploaded.
package e.b.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** AmplitudeCallbacks: tells the client when the app is in the foreground. */
public class c_2 implements Application.ActivityLifecycleCallbacks {
    public final e_2 client;

    public c_2(e_2 client) {
        this.client = client;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        client.inForeground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        client.inForeground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
