/*
 * Immutable row model identified only by category id; equals and hashCode use that id, which lets
 * the presenter skip rebinding a row to the same category.
 */
package app.home.categoryrow;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryRowViewModel {
    public final String categoryId;

    public CategoryRowViewModel(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.categoryId = categoryId;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance, or another instance with an equal id, counts as equal; null and other
        // types do not.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryRowViewModel)) {
            return false;
        }
        CategoryRowViewModel categoryRowViewModel = (CategoryRowViewModel) other;
        if (!Intrinsics.areEqual(this.categoryId, categoryRowViewModel.categoryId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both depend only on categoryId.
        return this.categoryId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder toStringBuilder = new StringBuilder();
        toStringBuilder.append("HomeViewCategoryRowViewModel(categoryId=");
        toStringBuilder.append(this.categoryId);
        toStringBuilder.append(')');
        return toStringBuilder.toString();
    }
}
