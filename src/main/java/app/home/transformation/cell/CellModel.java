/*
 * Immutable value naming the transformation a home cell shows; equality and hash code use only
 * that id.
 */
package app.home.transformation.cell;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cell view model data class.
 */
public final class CellModel {

    @NonNull
    public final String transformationId;

    public CellModel(@NonNull String transformationId) {
        this.transformationId = transformationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CellModel)) {
            return false;
        }
        final CellModel other = (CellModel) o;
        // Same id means equal, which lets the presenter skip redrawing when a cell is rebound to
        // the same transformation.
        return Intrinsics.areEqual(transformationId, other.transformationId);
    }

    @Override
    public int hashCode() {
        // Matches equals: both depend on the id alone.
        return transformationId.hashCode();
    }

    @Override
    public String toString() {
        return "HomeViewTransformationCellMainViewModel(transformationId=" + transformationId + ')';
    }
}
