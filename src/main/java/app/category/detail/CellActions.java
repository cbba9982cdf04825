/*
 * Callbacks a transformation cell forwards: model binding, attach, click and detach.
 */
package app.category.detail;

public interface CellActions {

    void bindViewModel(CellViewModel viewModel);

    void onAttachedToWindow();

    void onClicked();

    void onDetachedFromWindow();

}
