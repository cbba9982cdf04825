/*
 * Shows or hides the whole banner screen whenever full-version status changes: the screen is
 * visible exactly when hasFullVersion returns false. The placeholder flag is left untouched.
 */
package app.ads2;

import app.purchase.FullVersionStatus;

public final class AdsBannerFullVersionListener implements FullVersionStatus.Listener {
    public final AdsBannerPresenter2 presenter;

    public AdsBannerFullVersionListener(AdsBannerPresenter2 adsBannerPresenter2) {
        this.presenter = adsBannerPresenter2;
    }

    @Override
    public void onChanged() {
        AdsBannerPresenter2 adsBannerPresenter2 = this.presenter;
        adsBannerPresenter2.screen.setVisibility(!adsBannerPresenter2.fullVersionManager.hasFullVersion());
    }
}
