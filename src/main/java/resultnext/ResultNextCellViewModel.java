/*
 * Immutable item bound to a next-result cell, holding only a transformation id; ResultNextAdapter
 * recognises items by this type.
 */
package resultnext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ResultNextCellViewModel {

    @NonNull
    public final String transformationId;

    public ResultNextCellViewModel(@NonNull String transformationId) {
        Intrinsics.checkNotNullParameter(transformationId, "transformationId");
        this.transformationId = transformationId;
    }

    /**
     * Equality and hashCode use transformationId alone, so ResultNextCellPresenter.setViewModel
     * skips a model with the same id even when it is a new instance.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResultNextCellViewModel)) {
            return false;
        } else {
            ResultNextCellViewModel otherModel = (ResultNextCellViewModel) other;
            return Intrinsics.areEqual(this.transformationId, otherModel.transformationId);
        }
    }

    @Override
    public int hashCode() {
        return this.transformationId.hashCode();
    }

    @Override
    public String toString() {
        return "ResultPhotoNextCellViewModel(transformationId=" + this.transformationId + ')';
    }
}
