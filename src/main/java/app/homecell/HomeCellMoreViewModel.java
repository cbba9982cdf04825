/*
 * Immutable model for the more cell, holding only the category id that a click opens.
 */
package app.homecell;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class HomeCellMoreViewModel {

    public final String categoryId;

    public HomeCellMoreViewModel(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Two models are equal exactly when their categoryId values are equal, null included, so the
     * click action's setViewModel skips a model equal to the one it holds.
     */
    public boolean equals(Object oNullable) {
        if (this == oNullable)
            return true;

        if (!(oNullable instanceof HomeCellMoreViewModel)) {
            return false;
        }

        HomeCellMoreViewModel other = (HomeCellMoreViewModel) oNullable;

        return Objects.equals(this.categoryId, other.categoryId);
    }


    @NonNull
    public String toString() {
        return "HomeViewTransformationCellMoreViewModel(categoryId=" + this.categoryId + ')';
    }

    public int hashCode() {
        return this.categoryId.hashCode();
    }
}
