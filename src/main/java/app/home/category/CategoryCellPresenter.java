package app.home.category;

/**
 * Presenter contract for a category cell: bind a view model, react to clicks and respond to window
 * events.
 */
public interface CategoryCellPresenter {
    void setViewModel(CategoryCellViewModel viewModel);

    void onAttachedToWindow();

    void onClicked();

    void onDetachedFromWindow();
}
