/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b;

import d.e.b.d3.i1;
import d.e.b.d3.o0;
import d.e.b.d3.z1;

/** ImageAnalysis use case (the project binds it and reads nothing from it). */
public final class x1 {
    public final o0 config;

    public x1(o0 config) {
        this.config = config;
    }

    /** ImageAnalysis.Builder. */
    public static final class b implements z1.a {
        public final i1 options;

        public b(i1 options) {
            this.options = options;
        }

        @Override
        public o0 c() {
            return i1.B(options);
        }
    }
}
