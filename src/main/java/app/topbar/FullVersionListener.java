/*
 * Shows the top bar's store button only while the user lacks the full version, and re-checks this
 * on every full-version status change.
 */
package app.topbar;

import app.purchase.FullVersionStatus;

final class FullVersionListener implements FullVersionStatus.Listener {

    private final TopBarPresenter presenter;

    FullVersionListener(TopBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged() {
        boolean isVisible = !presenter.fullVersionManager.hasFullVersion();
        presenter.screen.setVisible(isVisible);
    }
}
