/*
 * Declares how to decode an image file into a bitmap, read its orientation and get its pixel
 * bounds, all from a file path.
 */
package app.image.codec;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface BitmapDecoder {
    Bitmap decode(String filePath);

    Orientation getOrientation(String filePath);

    Rect getBounds(String filePath);

    enum Orientation {
        /**
         * FileBitmapDecoder returns UNKNOWN when the EXIF tag is absent or holds any value other
         * than the four quarter turns.
         */
        ORIENTATION_ROTATE_0, ORIENTATION_ROTATE_90, ORIENTATION_ROTATE_180, ORIENTATION_ROTATE_270, UNKNOWN;
    }
}
