/*
 * Presenter that does nothing, used by PresenterFactory when the row is shown in edit mode; bind
 * still rejects a null model.
 */
package app.home.categoryrow;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpCategoryRowPresenter implements CategoryRowPresenter {
    @Override
    public void onMoreClicked() {}

    @Override
    public void bind(CategoryRowViewModel homeViewCategoryRowViewModel) {
        Intrinsics.checkNotNullParameter(homeViewCategoryRowViewModel, "homeViewCategoryRowViewModel");
    }

    @Override
    public void onAttachedToWindow() {}

    @Override
    public void onDetachedFromWindow() {}
}
