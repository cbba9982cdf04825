package app.home.category;

/**
 * Presenter that ignores every call; edit-mode cells get it in place of the real one.
 */
public final class NoOpCategoryCellPresenter implements CategoryCellPresenter {
    @Override
    public void setViewModel(CategoryCellViewModel viewModel) {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
