/* Stand-in for ML Kit (on-device face detection), which is not served: a plain detector computed from the input bitmap,
 * under the names the face code uses (see README, "Stand-ins"). */
package e.h.f.b.b;

import android.graphics.Rect;
import android.util.SparseArray;

/** Face: its bounds and its landmarks by type (0 mouth bottom, 4 left eye, 5 mouth left, 10 right eye, 11 mouth right). */
public final class a {
    public final Rect bounds;
    private final SparseArray<d_2> landmarks = new SparseArray<>();

    public a(Rect bounds) {
        this.bounds = bounds;
    }

    public void put(d_2 landmark) {
        landmarks.put(landmark.type, landmark);
    }

    public d_2 a(int type) {
        return landmarks.get(type);
    }

    @Override
    public String toString() {
        return "Face{bounds=" + bounds + ", landmarks=" + landmarks.size() + "}";
    }
}
