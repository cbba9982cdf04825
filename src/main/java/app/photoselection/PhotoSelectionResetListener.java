/*
 * Refreshes the whole photo-selection screen on every selection configuration change. Opening or
 * closing a selection therefore updates visibility and both cell lists together.
 */
package app.photoselection;

import app.selection.SelectionManager;

public final class PhotoSelectionResetListener implements SelectionManager.Listener {
    public final PhotoSelectionPresenter presenter;

    public PhotoSelectionResetListener(PhotoSelectionPresenter photoSelectionPresenter) {
        this.presenter = photoSelectionPresenter;
    }

    @Override
    public void onConfigurationChanged() {
        this.presenter.refreshScreen();
    }
}
