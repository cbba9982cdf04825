package app.home.category;

import e.c.b.a.a;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value that identifies a category cell by its category id; equality and hashing use
 * only that id.
 */
public final class CategoryCellViewModel {
    public final String categoryId;

    public CategoryCellViewModel(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.categoryId = categoryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryCellViewModel)) {
            return false;
        }
        CategoryCellViewModel other = (CategoryCellViewModel) o;
        if (!Intrinsics.areEqual(this.categoryId, other.categoryId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.categoryId.hashCode();
    }

    @Override
    public String toString() {
        return a.D(a.M("HomeViewCategoryListCellViewModel(categoryId="), this.categoryId, ')');
    }
}
