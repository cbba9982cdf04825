/*
 * Declares resizing a bitmap and measuring an image, either from a decoded bitmap or from a file.
 */
package app.image.model;

import android.graphics.Bitmap;

public interface ImageProcessor {
    Bitmap resize(Bitmap bitmap, ImageDimension imageDimension);

    ImageDimension getDimension(Bitmap bitmap);

    ImageDimension getDimension(String filePath);
}
