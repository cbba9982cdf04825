/*
 * Receives MoPub interstitial callbacks for ads created by MopubInterstitialManager and feeds them
 * back into that manager's state and listener. A failed load removes the failed ad from the
 * manager's loaded map. Shown and dismissed events go to the manager's listener, with the meta
 * placement read back from the ad's local extras.
 */
package ads.mopub.interstitial;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.ralvalor.sdk.adskit.internal.utils.LocalExtras;

public class MopubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {

    public final MopubInterstitialManager manager;


    public MopubInterstitialListener(MopubInterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // noop
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode code) {
        // The map is keyed by ad unit id, not by ad, so the key is found by a reference-identity
        // scan over the entries.
        String mediationPlacement = null;
        for (String key : manager.loadedInterstitials.keySet()) {
            if (interstitial == manager.loadedInterstitials.get(key)) {
                mediationPlacement = key;
                break;
            }
        }
        // If no entry matched, the key is still null at this point.
        manager.loadedInterstitials.remove(mediationPlacement);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        String metaPlacement = LocalExtras.extractMetaPlacement(interstitial.getLocalExtras());
        // manager.listener must be set through setListener before an ad is shown, or this line
        // throws NullPointerException.
        manager.listener.onInterstitialShown(metaPlacement);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        // noop
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        String metaPlacement = LocalExtras.extractMetaPlacement(interstitial.getLocalExtras());
        manager.listener.onInterstitialDismissed(metaPlacement);
    }
}
