/*
 * Wraps one interstitial placement: the constructor starts loading and registers an event handler,
 * showInterstitial asks the ad kit to show it, and destroy unregisters the handler and drops
 * callbacks. Callbacks therefore fire either right away when a show fails, or later through the
 * handler's status 1002 path.
 */
package app.ads.placement;

import android.app.Activity;

import com.ralvalor.sdk.adskit.AdsKit;
import com.ralvalor.sdk.adskit.interstitial.InterstitialListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class InterstitialManager implements Interstitial {
    public final Activity activity;
    /**
     * Also read by InterstitialEventHandler; emptied by destroy.
     */
    public final ArrayList<Interstitial.Callback> callbacks = new ArrayList<>();
    public final String placementId;
    public final InterstitialListener listener;

    @Override
    public final void load() {
        AdsKit.loadInterstitial(this.activity, this.placementId);
    }

    @Override
    public final void destroy() {
        AdsKit.removeInterstitialListener(this.listener);
        this.callbacks.clear();
    }

    @Override
    public final boolean showInterstitial() {
        boolean showInterstitialResult = AdsKit.showInterstitial(this.activity, this.placementId);
        // A refused show notifies callbacks at once, so callers hear back whether or not an ad
        // appears.
        if (!showInterstitialResult) {
            Iterator<Interstitial.Callback> it = this.callbacks.iterator();
            while (it.hasNext()) {
                it.next().onInterstitialEvent();
            }
        }
        return showInterstitialResult;
    }

    public InterstitialManager(Activity activity, String interstitialMetaPlacementId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(interstitialMetaPlacementId, "interstitialMetaPlacementId");
        this.activity = activity;
        this.placementId = interstitialMetaPlacementId;
        // The handler holds this instance so it can reach load and callbacks; it is created before
        // being registered below.
        this.listener = new InterstitialEventHandler(this);
        load();
        AdsKit.addInterstitialListener(this.listener);
    }
}
