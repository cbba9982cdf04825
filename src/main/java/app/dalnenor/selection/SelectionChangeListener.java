/*
 * Connects selection changes to the screen of the owning presenter.
 */
package app.dalnenor.selection;

/**
 * Updates the screen visibility when the selection changes.
 */
public final class SelectionChangeListener implements DalneNorSelectionViewManager.Listener {

    public final DalneNorSelectionPresenter presenter;

    public SelectionChangeListener(final DalneNorSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSelectionChanged() {
        final DalneNorSelectionPresenter presenter = this.presenter;
        // The view is visible exactly when an id is selected. For example, it shows after
        // select("x") and hides after stop().
        presenter.screen.setVisibility(presenter.dalneNorSelectionViewManager.getSelectedId() != null);
    }

}
