/* Stand-in for ML Kit selfie segmentation, which is not served: a plain mask computed from the input bitmap, under the
 * names the segmentation code uses (see README, "Stand-ins"). */
package com.google.mlkit.vision.segmentation.internal;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The selfie segmenter. The stand-in has no model: it takes the mean colour of the image border as
 * the background, and a pixel's foreground confidence grows with its colour distance from it.
 */
public class SegmenterImpl extends MobileVisionBase<e.h.f.b.d.a> {
    public static int f;
    public final e.h.f.b.d.c.a options;

    public SegmenterImpl(e.h.f.a.d.i_2 context, e.h.f.b.d.c.a options) {
        this.options = options;
    }

    @Override
    protected e.h.f.b.d.a run(e.h.f.b.a.a image) {
        Bitmap bitmap = image.bitmap;
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("The input bitmap is recycled");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        long red = 0, green = 0, blue = 0, count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                    int pixel = bitmap.getPixel(x, y);
                    red += Color.red(pixel);
                    green += Color.green(pixel);
                    blue += Color.blue(pixel);
                    count++;
                }
            }
        }
        ByteBuffer buffer = ByteBuffer.allocate(width * height * 4).order(ByteOrder.nativeOrder());
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                double distance = Math.sqrt(Math.pow(Color.red(pixel) - red / (double) count, 2)
                        + Math.pow(Color.green(pixel) - green / (double) count, 2)
                        + Math.pow(Color.blue(pixel) - blue / (double) count, 2));
                buffer.putFloat((float) Math.min(1.0, distance / 128.0));
            }
        }
        buffer.rewind();
        return new e.h.f.b.d.a(buffer, width, height);
    }
}
