/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b.d3;

import d.e.b.n1;

/** LensFacingCameraFilter: keeps the cameras facing one way (0 front, 1 back). */
public final class b1 implements n1 {
    public final int lensFacing;

    public b1(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
