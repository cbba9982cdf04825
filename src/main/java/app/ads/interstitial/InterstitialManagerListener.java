/*
 * Turns the wrapper's interstitial callbacks into controller state and events. Showing sets shown
 * and sends an event with code 1001, while dismissal clears shown, records the time and sends an
 * event with code 1002. The loaded, failed and clicked callbacks do nothing.
 */
package app.ads.interstitial;

import com.ralvalor.sdk.adskit.AdsKitWrapper;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEvent;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEventLayerSdk;

public class InterstitialManagerListener implements AdsKitWrapper.InterstitialManagerWrapper.Listener {

    public final InterstitialController manager;

    public InterstitialManagerListener(InterstitialController manager) {
        this.manager = manager;
    }

    @Override
    public void onInterstitialLoaded() {
    }

    @Override
    public void onInterstitialFailed() {
    }

    @Override
    public void onInterstitialShown(final String placement) {
        manager.shown = true;
        final InterstitialEvent event = new InterstitialEventLayerSdk(1001, placement);
        manager.dispatchEvent(event);
    }

    @Override
    public void onInterstitialDismissed(final String placement) {
        // State changes come before dispatch, so listeners already see shown as false and the new
        // dismissal time, which is in wall-clock milliseconds.
        manager.shown = false;
        manager.lastDismissedTime = System.currentTimeMillis();
        final InterstitialEvent event = new InterstitialEventLayerSdk(1002, placement);
        manager.dispatchEvent(event);
    }

    @Override
    public void onInterstitialClicked() {
    }
}
