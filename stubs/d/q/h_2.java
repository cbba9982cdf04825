/* Short name of androidx.lifecycle.LifecycleOwner used by the camera code (see README, "Stand-ins"). */
package d.q;

public interface h_2 extends androidx.lifecycle.LifecycleOwner {
    @Override
    e_2 getLifecycle();
}
