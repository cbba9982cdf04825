/*
 * Holds a center point and a dimension, with both coordinates and the dimension checked to lie in
 * 0 to 1024 inclusive. Out-of-range or NaN values throw IllegalStateException: 1024 passes, while
 * 1024.5 and -1 fail.
 */
package jalvero.job;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

public final class TransformedLayerRescaleConfig {

    public final PointF centerPointPixels;
    public final float dimension;

    public TransformedLayerRescaleConfig(PointF centerPointPixels, float dimension) {
        Intrinsics.checkNotNullParameter(centerPointPixels, "centerPointPixels");
        this.centerPointPixels = centerPointPixels;
        this.dimension = dimension;
        validateDimension(centerPointPixels.x);
        validateDimension(centerPointPixels.y);
        validateDimension(dimension);
    }

    public final void validateDimension(float f) {
        if (!(0.0f <= f && f <= 1024.0f)) {
            throw new IllegalStateException("Dimensions should be between 0 and 1024 pixels.");
        }
    }
}
