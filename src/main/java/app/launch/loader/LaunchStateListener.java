/*
 * Passes each status change of the launch initializer to the loader presenter, which then
 * re-evaluates whether the loader is visible.
 */
package app.launch.loader;

import app.loader.Initializable;

final class LaunchStateListener implements Initializable.StatusListener {

    private final LoaderPresenter presenter;

    LaunchStateListener(final LoaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onStatusChanged() {
        presenter.refreshVisibility();
    }
}
