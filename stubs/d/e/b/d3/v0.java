/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b.d3;

/** ImageInputConfig. */
public interface v0 extends o0 {
    o0.a<Integer> a = new o0.a<>("camerax.core.imageInput.inputFormat");
}
