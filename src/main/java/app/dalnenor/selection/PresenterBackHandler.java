/*
 * Handles a back press by clearing the selection when one exists, and reports whether it acted.
 */
package app.dalnenor.selection;

import app.backpress.BackPressHandler;

/**
 * Listens to back press.
 */
public final class PresenterBackHandler extends BackPressHandler.BackPressListener {

    public final DalneNorSelectionPresenter presenter;

    public PresenterBackHandler(final DalneNorSelectionPresenter presenter,
                         final BackPressHandler.BackPressListener.ScreenType screenType) {
        super(screenType);
        this.presenter = presenter;
    }

    @Override
    public boolean handleBackPress() {
        // Returns true only when an id was selected and has now been cleared. With nothing
        // selected it returns false and changes nothing.
        boolean done = presenter.dalneNorSelectionViewManager.getSelectedId() != null;
        if (done) {
            presenter.dalneNorSelectionViewManager.stop();
        }
        return done;
    }
}
