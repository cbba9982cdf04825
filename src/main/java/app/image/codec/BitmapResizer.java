/*
 * Declares scaling a bitmap to a target size, which is carried in a Dimension whose constructor
 * rejects a width or height that is zero or negative.
 */
package app.image.codec;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface BitmapResizer {
    Bitmap resize(Bitmap bitmap, Dimension dimension);

    final class Dimension {
        public final int width;
        public final int height;

        /**
         * Width is checked before height, so a 0 by -5 size reports only "widthPixel: 0". A failed
         * check throws, so no invalid Dimension reaches a caller.
         */
        public Dimension(int width, int height, DefaultConstructorMarker marker) {
            this.width = width;
            this.height = height;
            if (width <= 0) {
                throw new IllegalStateException("Illegal image, widthPixel: " + width);
            }
            if (height <= 0) {
                throw new IllegalStateException("Illegal image, heightPixel: " + height);
            }
        }
    }
}
