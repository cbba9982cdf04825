/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import d.e.b.j1;

/** A camera bound to a lifecycle owner: c holds its use cases. */
public final class LifecycleCamera implements j1 {
    public final Object a = new Object();
    public final d.e.b.e3.c_2 c = new d.e.b.e3.c_2();
    private final LifecycleOwner owner;
    public boolean active = true;
    public d.e.b.o1 selector;

    public LifecycleCamera(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner l() {
        return owner;
    }
}
