/* Stand-in for ML Kit (on-device face detection), which is not served: a plain detector computed from the input bitmap,
 * under the names the face code uses (see README, "Stand-ins"). */
package e.h.f.b.b;

import android.graphics.PointF;

/** FaceLandmark: its type and its position b in pixels. */
public final class d_2 {
    public final int type;
    public final PointF b;

    public d_2(int type, PointF position) {
        this.type = type;
        this.b = position;
    }
}
