/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.c;

/** The transform that turns the CameraX instance into the process camera provider. */
public final class a {
    public static final a a = new a();

    public c_2 apply(Object cameraX) {
        return c_2.INSTANCE;
    }
}
