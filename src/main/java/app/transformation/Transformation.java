/*
 * An immutable value type describing one transformation: its ids, name, category, flags, optional
 * background and foreground styles, and a rescale configuration. The first constructor sets every
 * field; the second builds the rescale configuration from a bit mask, then delegates to the first.
 * equals, hashCode and toString cover all eight fields, so two instances holding equal data behave
 * the same as map keys.
 */
package app.transformation;

import android.graphics.PointF;

import jalvero.job.TransformedLayerRescaleConfig;

import kotlin.jvm.internal.Intrinsics;

public final class Transformation {
    /**
     * Every field is final and is assigned only in the first constructor.
     */
    public final String categoryId;
    public final boolean mainTransformation;
    public final String transformationId;
    public final String transformationName;
    public final BackgroundTransformation transformationBackground;
    public final ForegroundTransformation transformationForeground;
    public final TransformedLayerRescaleConfig transformedLayerRescaleIn1024Configuration;
    public final int thumbnailSquare;

    /**
     * No argument is checked here, yet hashCode later requires id, categoryId and the rescale
     * config to be non-null.
     */
    public Transformation(String id, String transformationName, String categoryId, boolean mainTransformation, int thumbnailSquare, BackgroundTransformation transformationBackground, ForegroundTransformation transformationForeground, TransformedLayerRescaleConfig transformedLayerRescaleIn1024Configuration) {
        this.transformationId = id;
        this.transformationName = transformationName;
        this.categoryId = categoryId;
        this.mainTransformation = mainTransformation;
        this.thumbnailSquare = thumbnailSquare;
        this.transformationBackground = transformationBackground;
        this.transformationForeground = transformationForeground;
        this.transformedLayerRescaleIn1024Configuration = transformedLayerRescaleIn1024Configuration;
    }

    // Bit 0x80 of the mask selects the default rescale configuration centred in a 1024 square.
    public Transformation(String id, String transformationName, String categoryId, boolean mainTransformation, int thumbnailSquare, BackgroundTransformation transformationBackground, ForegroundTransformation foregroundTransformation, TransformedLayerRescaleConfig transformedLayerRescaleConfig, int i) {
        // The rescale value depends on i alone. For example, i = 0x80 or 0x81 yields a config at
        // point (512, 512) with size 1024, while i = 0 yields null.
        this(id, transformationName, categoryId, mainTransformation, thumbnailSquare, transformationBackground, foregroundTransformation,
                (i & 0x80) != 0 ? new TransformedLayerRescaleConfig(new PointF(512.0F, 512.0F), 1024.0F) : null);
    }

    /**
     * Compares every field. Strings and the rescale config go through Intrinsics.areEqual, which
     * treats two nulls as equal; primitives compare by value and enums by reference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Transformation)) {
            return false;
        }
        Transformation transformation = (Transformation) other;
        if (!Intrinsics.areEqual(this.transformationId, transformation.transformationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transformationName, transformation.transformationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, transformation.categoryId)) {
            return false;
        }
        if (this.mainTransformation != transformation.mainTransformation) {
            return false;
        }
        if (this.thumbnailSquare != transformation.thumbnailSquare) {
            return false;
        }
        if (this.transformationBackground != transformation.transformationBackground) {
            return false;
        }
        if (this.transformationForeground != transformation.transformationForeground) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transformedLayerRescaleIn1024Configuration, transformation.transformedLayerRescaleIn1024Configuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        // Uses the usual 31-multiplier accumulation in field order. The boolean adds 1 or 0, and a
        // null name or enum adds 0. Enum hash codes are identity-based, so results differ between
        // runs and must not be persisted.
        int iHashCode = this.transformationId.hashCode() * 31;
        String str = this.transformationName;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        int iI = (this.categoryId.hashCode() + iHashCode2) * 31;
        int i2 = (((iI + (this.mainTransformation ? 1 : 0)) * 31) + this.thumbnailSquare) * 31;
        BackgroundTransformation backgroundTransformation = this.transformationBackground;
        int i3 = (i2 + (backgroundTransformation == null ? 0 : backgroundTransformation.hashCode())) * 31;
        ForegroundTransformation foregroundTransformation = this.transformationForeground;
        int i = (i3 + (foregroundTransformation != null ? foregroundTransformation.hashCode() : 0)) * 31;
        // This dereferences the rescale config directly, so a null config throws
        // NullPointerException here, as a null id or categoryId does above.
        return this.transformedLayerRescaleIn1024Configuration.hashCode() + i;
    }

    @Override
    public String toString() {
        // Prints the id and name fields under the shorter labels id and name; null fields print as
        // "null", e.g. name=null.
        StringBuilder sbM = new StringBuilder("Transformation(id=");
        sbM.append(this.transformationId);
        sbM.append(", name=");
        sbM.append((Object) this.transformationName);
        sbM.append(", categoryId=");
        sbM.append(this.categoryId);
        sbM.append(", mainTransformation=");
        sbM.append(this.mainTransformation);
        sbM.append(", thumbnailSquare=");
        sbM.append(this.thumbnailSquare);
        sbM.append(", transformationBackground=");
        sbM.append(this.transformationBackground);
        sbM.append(", transformationForeground=");
        sbM.append(this.transformationForeground);
        sbM.append(", transformedLayerRescaleIn1024Configuration=");
        sbM.append(this.transformedLayerRescaleIn1024Configuration);
        sbM.append(')');
        return sbM.toString();
    }
}
