/* Play services helpers under their short names: the static task helpers hand on to the served
 * com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.b.d.d.n;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import e.h.b.d.k.j_2;

/** f0 = Tasks.whenAllComplete, n = Tasks.call, C = Tasks.forResult, e = enable a component. */
public final class f_2 {
    private f_2() {
    }

    public static j_2<List<Task<?>>> f0(j_2<?> first, j_2<?> second) {
        return new j_2<>(Tasks.whenAllComplete(first.task, second.task));
    }

    public static <T> j_2<T> n(Executor executor, Callable<T> callable) {
        return new j_2<>(Tasks.call(executor, callable));
    }

    public static <T> j_2<T> C(T result) {
        return new j_2<>(Tasks.forResult(result));
    }

    public static void e(PackageManager packageManager, ComponentName component, int state) {
        if (packageManager.getComponentEnabledSetting(component) != state) {
            packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
        }
    }
}
