/*
 * Actions that ignore every callback; the initializer returns them for cells shown in edit mode.
 */
package app.category.detail;

public final class NoOpCellActions implements CellActions {

    @Override
    public void bindViewModel(CellViewModel viewModel) {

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
