/*
 * Holds a positive pixel width and height. Construction throws IllegalStateException for a value
 * of zero or less, checking width first, so 0 by 0 reports only the width.
 */
package app.image.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageDimension {
    public final int width;
    public final int height;

    public ImageDimension(int width, int height, DefaultConstructorMarker marker) {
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
