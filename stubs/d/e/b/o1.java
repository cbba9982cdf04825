/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b;

import java.util.LinkedHashSet;

/** CameraSelector: the filters that choose a camera. */
public final class o1 {
    public final LinkedHashSet<n1> filters;

    public o1(LinkedHashSet<n1> filters) {
        this.filters = filters;
    }
}
