/* Short name of androidx.lifecycle.LifecycleObserver used by the camera code (see README, "Stand-ins"). */
package d.q;

public interface g_2 extends androidx.lifecycle.LifecycleObserver {
}
