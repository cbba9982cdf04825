/*
 * Value holder for a highlighted row's transformation ids, compared by content.
 */
package app.home.rows;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HighlightedRowViewModel {

    public final List<String> transformationIds;

    public HighlightedRowViewModel(List<String> transformationIds) {
        Intrinsics.checkNotNullParameter(transformationIds, "transformationIds");
        this.transformationIds = transformationIds;
    }

    /**
     * Prints the list under the label HomeViewTransformationHighlightedRowViewModel, not the class
     * name.
     */
    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("HomeViewTransformationHighlightedRowViewModel(transformationIds=");
        return builder.append(this.transformationIds).append(')').toString();
    }

    /**
     * Hashes the list alone, which matches equals comparing only transformationIds.
     */
    @Override
    public int hashCode() {
        return this.transformationIds.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Any other HighlightedRowViewModel is equal when its
        // list matches element by element in order, so [a, b] and [b, a] differ.
        if (this != other) {
            if (other instanceof HighlightedRowViewModel) {
                HighlightedRowViewModel model = (HighlightedRowViewModel)other;
                if (Intrinsics.areEqual(this.transformationIds, model.transformationIds)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
