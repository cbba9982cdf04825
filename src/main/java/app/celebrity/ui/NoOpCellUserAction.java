/*
 * Used in edit mode: every lifecycle, bind and click call does nothing.
 */
package app.celebrity.ui;

public final class NoOpCellUserAction implements CelebrityCellUserAction {

    public void onAttachedToWindow() {
    }

    public void bind(CelebrityCellViewModel viewModel) {
    }

    public void onClicked() {
    }

    public void onDetachedFromWindow() {
    }
}
