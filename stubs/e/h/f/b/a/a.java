/* Stand-in for ML Kit (on-device face detection), which is not served: a plain detector computed from the input bitmap,
 * under the names the face code uses (see README, "Stand-ins"). */
package e.h.f.b.a;

import android.graphics.Bitmap;

/** InputImage: a bitmap and its rotation. */
public final class a {
    public final Bitmap bitmap;
    public final int rotation;

    private a(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    public static a a(Bitmap bitmap, int rotation) {
        if (bitmap == null) {
            throw new NullPointerException("bitmap");
        }
        return new a(bitmap, rotation);
    }
}
