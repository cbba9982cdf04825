/* Short name of androidx.lifecycle.Lifecycle used by the camera code: a (add), b (state), c (remove) hand on to the
 * library's members (see README, "Stand-ins"). */
package d.q;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public abstract class e_2 extends Lifecycle {
    public enum b { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public abstract void a(g_2 observer);

    public abstract b b();

    public abstract void c(g_2 observer);

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observer instanceof g_2) {
            a((g_2) observer);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        if (observer instanceof g_2) {
            c((g_2) observer);
        }
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return Lifecycle.State.valueOf(b().name());
    }
}
