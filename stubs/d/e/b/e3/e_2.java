/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b.e3;

import d.e.b.d3.o0;

import java.util.concurrent.Executor;

/** IoConfig: n is the IO executor option. */
public interface e_2 {
    o0.a<Executor> n = new o0.a<>("camerax.core.io.ioExecutor");
}
