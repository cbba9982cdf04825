/*
 * Value holding the selected category id; CategoryDetailListener compares instances to skip
 * rebuilding cells for an unchanged id.
 */
package app.category2;

import java.util.Objects;

public final class CategoryDetailViewModel {

    public final String categoryId;

    public CategoryDetailViewModel(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryDetailViewModel)) {
            return false;
        }
        // Null-safe id comparison, so two instances with null ids are equal.
        if (!Objects.equals(this.categoryId, ((CategoryDetailViewModel) obj).categoryId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException for a null id; CategoryDetailListener only creates instances
        // after a null check.
        return this.categoryId.hashCode();
    }

    @Override
    public String toString() {
        // For id category_toon this gives CategoryDetailViewModel(categoryId=category_toon).
        StringBuilder builder = new StringBuilder("CategoryDetailViewModel(categoryId=");
        builder.append(this.categoryId);
        builder.append(')');
        return builder.toString();
    }
}
