/*
 * Presenter that ignores every call; the factory hands it out when the cell renders in a layout
 * editor, so no app services are touched.
 */
package app.home.transformation.cell;

import androidx.annotation.NonNull;

public final class NoOpCellPresenter implements CellPresenter {

    @Override
    public void bindModel(@NonNull CellModel model) {
        // Do nothing.
    }

    @Override
    public void onAttachedToWindow() {
        // Do nothing.
    }

    @Override
    public void onDetachedFromWindow() {
        // Do nothing.
    }

    @Override
    public void onClicked() {
        // Do nothing.
    }
}
