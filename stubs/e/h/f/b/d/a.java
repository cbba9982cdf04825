/* Stand-in for ML Kit selfie segmentation, which is not served: a plain mask computed from the input bitmap, under the
 * names the segmentation code uses (see README, "Stand-ins"). */
package e.h.f.b.d;

import java.nio.ByteBuffer;

/** SegmentationMask: a = one float confidence per pixel, row by row; b = width; c = height. */
public class a {
    public final ByteBuffer a;
    public final int b;
    public final int c;

    public a(ByteBuffer buffer, int width, int height) {
        this.a = buffer;
        this.b = width;
        this.c = height;
    }
}
