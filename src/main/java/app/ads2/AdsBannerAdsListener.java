/*
 * Reacts to ad initialization by resetting the banner screen's visibility from purchase status.
 * The presenter registers it only between attach and detach.
 */
package app.ads2;

import ads.AdsManager;

public final class AdsBannerAdsListener implements AdsManager.InitListener {
    public final AdsBannerPresenter2 presenter;

    public AdsBannerAdsListener(AdsBannerPresenter2 adsBannerPresenter2) {
        this.presenter = adsBannerPresenter2;
    }

    @Override
    public void onInitialized() {
        AdsBannerPresenter2 adsBannerPresenter2 = this.presenter;
        // Hides the screen first; the next call shows it again only when hasFullVersion returns
        // false.
        adsBannerPresenter2.screen.setVisibility(false);
        AdsBannerPresenter2 current = this.presenter;
        current.screen.setVisibility(!current.fullVersionManager.hasFullVersion());
    }
}
