/* A Play services helper under its short name: e enables or disables an app component (see README, "Stand-ins"). */
package e.h.b.d.d.n;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/** e = set a component's enabled state, if it differs. */
public final class f_2 {
    private f_2() {
    }

    public static void e(PackageManager packageManager, ComponentName component, int state) {
        if (packageManager.getComponentEnabledSetting(component) != state) {
            packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
        }
    }
}
