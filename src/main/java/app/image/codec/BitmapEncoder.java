/*
 * Declares writing a bitmap to a file path as JPG or PNG at a given quality.
 */
package app.image.codec;

import android.graphics.Bitmap;

public interface BitmapEncoder {
    void encode(Bitmap bitmap, String outputFilePath, CompressFormat compressFormat, int quality);

    enum CompressFormat {
        JPG, PNG;
    }
}
