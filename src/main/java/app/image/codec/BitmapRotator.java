/*
 * Declares turning a bitmap by an angle in degrees and returning the result.
 */
package app.image.codec;

import android.graphics.Bitmap;

public interface BitmapRotator {
    Bitmap rotate(Bitmap bitmap, float degrees);
}
