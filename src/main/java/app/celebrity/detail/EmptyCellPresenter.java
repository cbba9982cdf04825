/*
 * No-op CellPresenter used when the cell view is in edit mode, so binding, clicks and window
 * events do nothing.
 */
package app.celebrity.detail;

public final class EmptyCellPresenter implements CellPresenter {

    @Override
    public void setViewModel(CelebrityDetailCellViewModel gridViewModel) {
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
