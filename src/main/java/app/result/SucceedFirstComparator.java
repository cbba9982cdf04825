/*
 * Comparator used by ResultPresenter.refreshItems to group suggestions by the current
 * transformation's category.
 */
package app.result;

import app.transformation.Transformation;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

// Orders transformations of the target's category before all others.
public final class SucceedFirstComparator<T> implements Comparator<T> {
    public final Transformation target;

    public SucceedFirstComparator(Transformation transformation) {
        this.target = transformation;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Each item maps to 0 if it shares the target's categoryId and to 1 otherwise, and these
        // keys compare in ascending order: same against other gives compareValues(0, 1), which is
        // negative. Two items in the same group compare equal, so a stable sort keeps their order.
        return ComparisonsKt.compareValues(!Intrinsics.areEqual(((Transformation) t).categoryId, this.target.categoryId) ? 1 : 0, !Intrinsics.areEqual(((Transformation) t2).categoryId, this.target.categoryId) ? 1 : 0);
    }
}
