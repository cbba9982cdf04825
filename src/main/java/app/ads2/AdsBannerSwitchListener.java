/*
 * Recomputes the placeholder flag when the selection changes, because any non-null selected id
 * keeps the placeholder hidden.
 */
package app.ads2;

import app.dalnenor.selection.DalneNorSelectionViewManager;

public final class AdsBannerSwitchListener implements DalneNorSelectionViewManager.Listener {
    public final AdsBannerPresenter2 presenter;

    public AdsBannerSwitchListener(AdsBannerPresenter2 adsBannerPresenter2) {
        this.presenter = adsBannerPresenter2;
    }

    @Override
    public void onSelectionChanged() {
        this.presenter.updateVisibility();
    }
}
