/*
 * Recomputes the placeholder flag whenever the result photo state changes, because a succeeded
 * result keeps the placeholder hidden.
 */
package app.ads2;

import app.result.ResultPhotoViewManager;

public final class AdsBannerResultPhotoListener implements ResultPhotoViewManager.ResultListener {
    public final AdsBannerPresenter2 presenter;

    public AdsBannerResultPhotoListener(AdsBannerPresenter2 adsBannerPresenter2) {
        this.presenter = adsBannerPresenter2;
    }

    @Override
    public void onStateChanged() {
        presenter.updateVisibility();
    }
}
