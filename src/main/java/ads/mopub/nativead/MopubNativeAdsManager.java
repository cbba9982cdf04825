/*
 * Holds native ad listeners and maps meta placements to mediation placements through a
 * BannerConfig. Each listener is kept once, in registration order, and receives every event passed
 * to notifyNativeAdListeners. The placement lookup throws instead of returning null when the
 * configuration or the entry is missing.
 */
package ads.mopub.nativead;

import com.ralvalor.sdk.adskit.internal.nativead.NativeAdsManager;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;
import com.ralvalor.sdk.adskit.nativead.NativeAdEvent;
import com.ralvalor.sdk.adskit.nativead.NativeAdListener;

import ads.config.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MopubNativeAdsManager implements NativeAdsManager {

    public BannerConfig config;
    public final List<NativeAdListener> listeners;

    {
        // The instance initializer runs before the constructor body, so the list exists before any
        // method can use it.
        listeners = new ArrayList<>();
    }

    public MopubNativeAdsManager(BannerConfig config) {
        this.config = config;
    }

    @Override
    public void addNativeAdListener(NativeAdListener listener) {
        Precondition.checkNotNull(listener);
        // A repeated registration is ignored, so a listener receives each event only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public String getMediationPlacement(String metaPlacement) {
        Precondition.checkNotNull(metaPlacement);
        // config is a public, non-final field, so it is checked on each lookup.
        if (config == null) {
            throw new IllegalStateException("You can't use banner ad because there is no configuration for this kind of ad.");
        }
        // Looks up in a copy of config.values. A missing key and a key mapped to null both give
        // null, and both throw below.
        Map<String, String> placementMediation = new HashMap<>(config.values);
        String mediationPlacement = placementMediation.get(metaPlacement);
        if (mediationPlacement == null) {
            throw new IllegalArgumentException("No mediation placement found for meta placement: " + metaPlacement + " Please verify your configuration.");
        }
        return mediationPlacement;
    }

    @Override
    public void notifyNativeAdListeners(NativeAdEvent event) {
        // size() is read on each pass, so a listener added during dispatch is also called for this
        // event.
        for (int i = 0; i< listeners.size(); i++) {
            listeners.get(i).onNativeAdEventReceived(event);
        }
    }

    @Override
    public void removeNativeAdListener(NativeAdListener listener) {
        this.listeners.remove(listener);
    }

}
