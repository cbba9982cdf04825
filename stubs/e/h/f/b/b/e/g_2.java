/* Stand-in for ML Kit (on-device face detection), which is not served: a plain detector computed from the input bitmap,
 * under the names the face code uses (see README, "Stand-ins"). */
package e.h.f.b.b.e;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import e.h.f.b.b.a;
import e.h.f.b.b.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The detector engine. It does not recognise faces: it takes the mean colour of the image border as background,
 * and the bounds of the pixels that differ from it as the face. A blank image has none, so no face. Eyes and
 * mouth points are placed at fixed parts of those bounds, and a point is reported only where the pixel under it
 * differs from the background too.
 */
public final class g_2 {
    private static final int THRESHOLD = 48;
    public final e.h.f.b.b.c_2 options;

    public g_2(e.h.f.b.b.c_2 options) {
        this.options = options;
    }

    public List<a> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < width; x++) {
            for (int y : new int[] {0, height - 1}) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        for (int y = 0; y < height; y++) {
            for (int x : new int[] {0, width - 1}) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        int background = Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
        int step = Math.max(1, Math.min(width, height) / 200);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                if (differs(bitmap.getPixel(x, y), background)) {
                    left = Math.min(left, x); top = Math.min(top, y);
                    right = Math.max(right, x); bottom = Math.max(bottom, y);
                }
            }
        }
        List<a> faces = new ArrayList<>();
        if (right < 0) {
            return faces;
        }
        Rect bounds = new Rect(left, top, right + 1, bottom + 1);
        if (bounds.width() < options.minFaceSize * Math.min(width, height)) {
            return faces;
        }
        a face = new a(bounds);
        float[][] points = {{0, 0.5f, 0.8f}, {4, 0.3f, 0.4f}, {5, 0.4f, 0.75f}, {10, 0.7f, 0.4f}, {11, 0.6f, 0.75f}};
        for (float[] point : points) {
            float x = bounds.left + point[1] * bounds.width();
            float y = bounds.top + point[2] * bounds.height();
            if (differs(bitmap.getPixel((int) x, (int) y), background)) {
                face.put(new d_2((int) point[0], new PointF(x, y)));
            }
        }
        faces.add(face);
        return faces;
    }

    private static boolean differs(int color, int background) {
        return Math.abs(Color.red(color) - Color.red(background)) + Math.abs(Color.green(color) - Color.green(background))
                + Math.abs(Color.blue(color) - Color.blue(background)) > THRESHOLD;
    }
}
