/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b.e3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** CameraUseCaseAdapter: the use cases attached to one camera. */
public final class c_2 {
    public final List<Object> useCases = new ArrayList<>();

    public List<Object> l() {
        return new ArrayList<>(useCases);
    }

    public void m(Collection<Object> removed) {
        useCases.removeAll(removed);
    }
}
