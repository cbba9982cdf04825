/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b;

import d.e.b.d3.i1;
import d.e.b.d3.o0;
import d.e.b.d3.z1;

/** Preview use case: hands its frames to the surface provider set with z. */
public final class r2 {
    public final o0 config;
    public d surfaceProvider;

    public r2(o0 config) {
        this.config = config;
    }

    public void z(d provider) {
        this.surfaceProvider = provider;
        if (provider != null) {
            provider.a(this);
        }
    }

    /** SurfaceProvider: shows the frames of a preview. */
    public interface d {
        void a(r2 preview);
    }

    /** Preview.Builder. */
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
