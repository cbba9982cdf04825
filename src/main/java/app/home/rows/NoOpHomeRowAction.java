/*
 * HomeRowUserAction that ignores every call; UserActionProvider returns it in edit mode.
 * onRowModelChanged still rejects a null model.
 */
package app.home.rows;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpHomeRowAction implements HomeRowUserAction {

    @Override
    public void onRowModelChanged(HighlightedRowViewModel homeViewTransformationHighlightedRowViewModel) {
        Intrinsics.checkNotNullParameter(homeViewTransformationHighlightedRowViewModel, "homeViewTransformationHighlightedRowViewModel");
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
