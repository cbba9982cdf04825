/*
 * Immutable holder of the transformation id bound to a highlight cell, compared by value.
 */
package app.home.transformation.highlight;

import app.text.MessageBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightCellViewModel {
    public final String transformationId;

    public HighlightCellViewModel(String str) {
        Intrinsics.checkNotNullParameter(str, "transformationId");
        this.transformationId = str;
    }

    /**
     * Value equality on the id is what lets HighlightCellPresenter.setViewModel skip an unchanged
     * model.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HighlightCellViewModel)) {
            return false;
        }
        HighlightCellViewModel highlightCellViewModel = (HighlightCellViewModel) obj;
        return Intrinsics.areEqual(this.transformationId, highlightCellViewModel.transformationId);
    }

    public int hashCode() {
        return this.transformationId.hashCode();
    }

    /**
     * Renders the literal prefix, then the id, then a closing ')'.
     */
    public String toString() {
        StringBuilder builder = MessageBuilder.startMessage("HomeViewTransformationHighlightedCellViewModel(transformationId=");
        return MessageBuilder.finishMessage(builder, this.transformationId, ')');
    }
}
