package home.category;

import kotlin.jvm.internal.Intrinsics;

/**
 * Used in the layout editor: binding only checks for null, and attach and detach do nothing.
 */
public final class NoOpUserAction implements CategoryUserAction {
    @Override
    public void bindViewModel(HomeViewCategoryListRowViewModel homeViewCategoryListRowViewModel) {
        Intrinsics.checkNotNullParameter(homeViewCategoryListRowViewModel, "homeViewCategoryListRowViewModel");
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
