/*
 * Rotates a bitmap by building a matrix turn and drawing the whole source through it into a new
 * bitmap, with filtering on.
 */
package app.image.codec.impl;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.image.codec.BitmapRotator;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixBitmapRotator implements BitmapRotator {
    @Override
    public Bitmap rotate(Bitmap bitmap, float degrees) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result is sized to the rotated bounds, so 90 degrees on a 400x300 bitmap gives
        // 300x400, while angles off the quarter turns enlarge the canvas.
        Bitmap secondaryBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.getWidth(),
            bitmap.getHeight(),
            matrix,
            true
        );
        return secondaryBitmap;
    }
}
