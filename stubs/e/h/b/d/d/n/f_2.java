// Stand-in for Play Core in-app review (com.google.android.play:review, not served), under the short names the
// project uses: a review manager that asks no store and shows nothing.
// e.h.b.d.d.n.f_2.e(packageManager, component, state) sets a component's enabled state.
package e.h.b.d.d.n;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class f_2 {
    public static void e(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
