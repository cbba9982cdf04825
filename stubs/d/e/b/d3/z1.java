/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b.d3;

/** UseCaseConfig. */
public interface z1 extends o0 {
    /** Builder of a use case config: c() builds it. */
    interface a {
        o0 c();
    }
}
