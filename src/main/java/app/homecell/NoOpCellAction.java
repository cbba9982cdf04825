/*
 * Action that ignores both models and clicks; it is used when the cell runs in layout-editor mode.
 */
package app.homecell;

import androidx.annotation.NonNull;

public final class NoOpCellAction implements CellUserAction {
    @Override
    public void setViewModel(@NonNull HomeCellMoreViewModel newViewModel) {
    }

    @Override
    public void onClicked() {
    }
}
