/*
 * Bridges ad kit interstitial events to an InterstitialManager: on status 1002 it starts loading
 * the next interstitial and then calls every registered callback; other statuses are ignored.
 */
package app.ads.placement;

import com.ralvalor.sdk.adskit.interstitial.InterstitialEvent;
import com.ralvalor.sdk.adskit.interstitial.InterstitialListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class InterstitialEventHandler implements InterstitialListener {
    public final InterstitialManager interstitialManager;

    public InterstitialEventHandler(InterstitialManager interstitialManager) {
        this.interstitialManager = interstitialManager;
    }

    @Override
    public final void onInterstitialEventReceived(InterstitialEvent interstitialEvent) {
        InterstitialManager interstitialManager = this.interstitialManager;
        // Throws if the handler was built with a null manager; checked on each event.
        Intrinsics.checkNotNullParameter(interstitialManager, "this$0");
        if (interstitialEvent.getStatus() == 1002) {
            interstitialManager.load();
            // Callbacks run in list order, after the new load has been started.
            Iterator<Interstitial.Callback> it = interstitialManager.callbacks.iterator();
            while (it.hasNext()) {
                it.next().onInterstitialEvent();
            }
        }
    }
}
