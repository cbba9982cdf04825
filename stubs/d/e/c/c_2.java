/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.c;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;
import androidx.lifecycle.LifecycleOwner;

import d.e.b.j1;
import d.e.b.o1;

import java.util.Arrays;

/** ProcessCameraProvider: binds use cases to the camera of a lifecycle owner. */
public final class c_2 {
    public static final c_2 INSTANCE = new c_2();
    public final LifecycleCameraRepository b_3 = new LifecycleCameraRepository();

    public j1 a(LifecycleOwner owner, o1 selector, Object... useCases) {
        LifecycleCamera camera = b_3.get(owner);
        synchronized (camera.a) {
            camera.c.useCases.addAll(Arrays.asList(useCases));
            camera.active = true;
            camera.selector = selector;
        }
        return camera;
    }
}
