/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b;

/** ImageCaptureException: a holds the error code. */
public final class h2 extends Exception {
    public final int a;

    public h2(int code, String message, Throwable cause) {
        super(message, cause);
        this.a = code;
    }
}
