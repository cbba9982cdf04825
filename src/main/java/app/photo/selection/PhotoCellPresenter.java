/*
 * Callbacks a PhotoSelectionRecentCellView forwards to its presenter: binding, attach, click and
 * detach.
 */
package app.photo.selection;

public interface PhotoCellPresenter {
    void setViewModel(PhotoSelectionRecentCellViewModel gridViewModel);
    void onAttachedToWindow();
    void onClicked();
    void onDetachedFromWindow();
}
