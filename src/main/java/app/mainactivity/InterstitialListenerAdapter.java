package app.mainactivity;

import androidx.annotation.NonNull;

import app.ads.placement.AdsScheduler;

/**
 * Forwards scheduler calls to the presenter's interstitial; tryShow returns whatever
 * showInterstitial reports.
 */
public final class InterstitialListenerAdapter implements AdsScheduler.Delegate {

    @NonNull
    public final MainActivityPresenter presenter;

    public InterstitialListenerAdapter(@NonNull MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void preload() {
        presenter.interstitialCompanion.loadInterstitial();
    }

    @Override
    public boolean tryShow() {
        return presenter.interstitialCompanion.showInterstitial();
    }

}
