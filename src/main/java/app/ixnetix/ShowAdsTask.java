/*
 * Runnable that asks the interstitial scheduler for an ad if one is ready. It is posted one second
 * after loading starts.
 */
package app.ixnetix;

public final class ShowAdsTask implements Runnable {
    public final IxneTixPresenter owner;

    public ShowAdsTask(IxneTixPresenter ixneTixPresenter) {
        this.owner = ixneTixPresenter;
    }

    public final void run() {
        IxneTixPresenter ixneTixPresenter = this.owner;
        ixneTixPresenter.adsInterstitialManager.requestAdIfReady();
    }
}
