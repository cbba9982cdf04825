/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b.d3;

/** Config: options by key, with a priority. */
public interface o0 {
    final class a<T> {
        public final String id;

        public a(String id) {
            this.id = id;
        }
    }

    enum c_2 { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }
}
