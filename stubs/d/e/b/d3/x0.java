/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b.d3;

import android.util.Size;

/** ImageOutputConfig: target aspect ratio, rotation and resolution. */
public interface x0 extends o0 {
    o0.a<Integer> b = new o0.a<>("camerax.core.imageOutput.targetAspectRatio");
    o0.a<Integer> c = new o0.a<>("camerax.core.imageOutput.targetRotation");
    o0.a<Size> d_5 = new o0.a<>("camerax.core.imageOutput.targetResolution");

    int y(int defaultValue);

    Size p(Size defaultValue);

    /** Builder of an image output config. */
    interface a {
        Object d(int rotation);

        Object a(Size resolution);
    }
}
