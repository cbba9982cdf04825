/*
 * Callbacks a CelebrityDetailCellView forwards to its presenter: binding, attach, click and
 * detach.
 */
package app.celebrity.detail;

public interface CellPresenter {
    void setViewModel(CelebrityDetailCellViewModel gridViewModel);
    void onAttachedToWindow();
    void onClicked();
    void onDetachedFromWindow();
}
