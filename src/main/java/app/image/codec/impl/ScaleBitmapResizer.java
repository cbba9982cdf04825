/*
 * Scales a bitmap to an exact width and height without bilinear filtering and without keeping the
 * aspect ratio.
 */
package app.image.codec.impl;

import android.graphics.Bitmap;

import app.image.codec.BitmapResizer;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleBitmapResizer implements BitmapResizer {
    @Override
    public Bitmap resize(Bitmap bitmap, Dimension dimension) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(dimension, "dimension");
        int currentWidth = bitmap.getWidth();
        int currentHeight = bitmap.getHeight();
        // On an exact size match the input object itself is returned, not a copy, so the caller
        // should not treat the result as a separate bitmap.
        if (currentWidth == dimension.width && currentHeight == dimension.height) {
            return bitmap;
        }
        // A 400x300 bitmap asked for 200x200 is squashed more along its width than its height.
        Bitmap resizeBitmap = Bitmap.createScaledBitmap(
            bitmap,
            dimension.width,
            dimension.height,
            false
        );
        return resizeBitmap;
    }
}
