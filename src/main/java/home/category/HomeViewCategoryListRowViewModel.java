/*
 * Value object for one home row, holding the ordered ids of the categories it shows.
 */
package home.category;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeViewCategoryListRowViewModel {
    public final List<String> categoryIds;

    public HomeViewCategoryListRowViewModel(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "categoryIds");
        this.categoryIds = list;
    }

    /**
     * Two models are equal when their id lists are equal element by element, in order, so ["a",
     * "b"] differs from ["b", "a"].
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeViewCategoryListRowViewModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryIds, ((HomeViewCategoryListRowViewModel) obj).categoryIds)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash comes from the list alone, which matches equals.
        return this.categoryIds.hashCode();
    }

    public String toString() {
        // For ids [a, b] this gives HomeViewCategoryListRowViewModel(categoryIds=[a, b]).
        StringBuilder builder = new StringBuilder("HomeViewCategoryListRowViewModel(categoryIds=");
        builder.append(this.categoryIds);
        builder.append(')');
        return builder.toString();
    }
}
