/*
 * Adapts a bitmap decoder and resizer to the image-model API, converting ImageDimension to the
 * codec Dimension and back. Measuring a file goes through the decoder's header-only bounds read,
 * so it gives the size after orientation without decoding pixels. Measuring a bitmap reads its
 * stored size.
 */
package app.image.model.impl;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.image.codec.BitmapDecoder;
import app.image.codec.BitmapResizer;
import app.image.model.ImageDimension;
import app.image.model.ImageProcessor;

import kotlin.jvm.internal.Intrinsics;

public final class ImageProcessorImpl implements ImageProcessor {
    public final BitmapDecoder decoder;
    public final BitmapResizer resizer;

    public ImageProcessorImpl(BitmapDecoder decoder, BitmapResizer resizer) {
        Intrinsics.checkNotNullParameter(decoder, "bitmapDecodeManager");
        Intrinsics.checkNotNullParameter(resizer, "bitmapResizeManager");
        this.decoder = decoder;
        this.resizer = resizer;
    }

    @Override
    public Bitmap resize(Bitmap bitmap, ImageDimension imageDimension) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(imageDimension, "imageDimension");
        // The conversion checks the size again, but the values have already passed
        // ImageDimension's identical checks, so it does not throw here.
        return resizer.resize(
            bitmap,
            new BitmapResizer.Dimension(imageDimension.width, imageDimension.height, null)
        );
    }

    @Override
    public ImageDimension getDimension(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // No orientation is applied here: the bitmap is measured as stored, unlike the file
        // overload.
        return new ImageDimension(width, height, null);
    }

    @Override
    public ImageDimension getDimension(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Rect rect = decoder.getBounds(imagePath);
        // Throws IllegalStateException when the decoder reports a width or height of zero or less.
        return new ImageDimension(rect.width(), rect.height(), null);
    }
}
