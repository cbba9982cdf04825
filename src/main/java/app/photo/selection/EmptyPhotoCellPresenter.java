/*
 * No-op PhotoCellPresenter that PhotoCellPresenterInitializer returns in edit mode; every callback
 * does nothing.
 */
package app.photo.selection;

public final class EmptyPhotoCellPresenter implements PhotoCellPresenter {
    @Override
    public void setViewModel(PhotoSelectionRecentCellViewModel gridViewModel) {}

    @Override
    public void onAttachedToWindow() {}

    @Override
    public void onClicked() {}

    @Override
    public void onDetachedFromWindow() {}
}
