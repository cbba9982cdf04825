/*
 * Value object for one transformation id. Equality and hashing use only that id, which lets the
 * presenter tell whether a rebind brings a different transformation.
 */
package app.category.detail;

import kotlin.jvm.internal.Intrinsics;

import app.text.MessageBuilder;

public final class CellViewModel {

    public final String transformationId;

    public CellViewModel(String transformationId) {
        // A null id is rejected here, so hashCode can call transformationId.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(transformationId, "transformationId");

        this.transformationId = transformationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CellViewModel)) {
            return false;
        } else {
            CellViewModel other = (CellViewModel) o;
            return Intrinsics.areEqual(transformationId, other.transformationId);
        }
    }

    @Override
    public int hashCode() {
        return transformationId.hashCode();
    }

    @Override
    public String toString() {
        // Builds the text from a fixed prefix, the id and a closing parenthesis.
        return MessageBuilder.appendAndToString(
                MessageBuilder.startBuilder("CategoryDetailViewTransformationCellMainViewModel(transformationId="),
                transformationId,
                ')'
        );
    }

}
