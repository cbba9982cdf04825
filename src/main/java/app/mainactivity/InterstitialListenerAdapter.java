/*
 * Bridges the ad scheduler to the presenter's interstitial. The presenter registers it in onCreate
 * and removes it in onDestroy, so scheduler callbacks reach the interstitial only between those
 * two calls.
 */
package app.mainactivity;

import androidx.annotation.NonNull;

import app.ads.placement.AdsScheduler;

/**
 * Forwards scheduler calls to the presenter's interstitial; requestAd returns whatever
 * showInterstitial reports.
 */
public final class InterstitialListenerAdapter implements AdsScheduler.Delegate {

    @NonNull
    public final MainActivityPresenter presenter;

    public InterstitialListenerAdapter(@NonNull MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdsReady() {
        presenter.interstitialCompanion.load();
    }

    @Override
    public boolean requestAd() {
        return presenter.interstitialCompanion.showInterstitial();
    }

}
