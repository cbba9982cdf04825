/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

/** The cameras bound to lifecycle owners, by owner. */
public final class LifecycleCameraRepository {
    public final Object a = new Object();
    public final Map<a, LifecycleCamera> b_3 = new HashMap<>();

    public LifecycleCamera get(LifecycleOwner owner) {
        synchronized (a) {
            return b_3.computeIfAbsent(new a(owner), key -> new LifecycleCamera(owner));
        }
    }

    /** Marks the cameras of the owner inactive. */
    public void f(LifecycleOwner owner) {
        synchronized (a) {
            LifecycleCamera camera = b_3.get(new a(owner));
            if (camera != null) {
                camera.active = false;
            }
        }
    }

    /** Key: the lifecycle owner. */
    public static final class a {
        public final LifecycleOwner owner;

        public a(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a && ((a) other).owner == owner;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(owner);
        }
    }
}
