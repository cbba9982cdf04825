/*
 * Loads and shows MoPub interstitials tied to an Activity, and tracks them in two collections.
 * loadInterstitial builds an ad with local extras and its own MopubInterstitialListener. After a
 * successful load() it adds the ad to pendingInterstitials and to loadedInterstitials, keyed by ad
 * unit id. showInterstitial looks the ad up by that id, checks SDK state, activity and readiness,
 * and removes the ad from the loaded map once it is shown. The lifecycle hooks pass on to MoPub;
 * on destroy they also drop and destroy the ads tied to that activity.
 */
package ads.mopub.interstitial;

import android.app.Activity;
import android.util.Log;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubInterstitial;
import com.ralvalor.sdk.adskit.AdsKitWrapper;
import com.ralvalor.sdk.adskit.internal.utils.LocalExtras;

import ads.format.AdFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MopubInterstitialManager implements AdsKitWrapper.InterstitialManagerWrapper {

    /**
     * Ads that can be shown, keyed by ad unit id. Entries leave on a successful show, on load
     * failure through the listener, or when their activity is destroyed. A second load for the
     * same id replaces the earlier entry.
     */
    public final Map<String, MoPubInterstitial> loadedInterstitials;
    /**
     * Every ad whose load() returned true. An ad stays here until its activity is destroyed, which
     * is the only place destroy() is called on it.
     */
    public final List<MoPubInterstitial> pendingInterstitials;
    public AdsKitWrapper.InterstitialManagerWrapper.Listener listener;

    public MopubInterstitialManager() {
        loadedInterstitials = new HashMap<>();
        pendingInterstitials = new ArrayList<>();
    }

    @Override
    public boolean loadingPlacementsContainsKey(String mediationPlacement) {
        // Looks up the argument in the loaded map, whose keys are the adUnitId values passed to
        // loadInterstitial.
        return loadedInterstitials.containsKey(mediationPlacement);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        MoPub.onCreate(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove ads loaded with this activity
        Iterator<String> iterator = loadedInterstitials.keySet().iterator();
        // Removing through the iterator lets the key set shrink while it is being walked; removing
        // through the map would throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            String adPlacement = iterator.next();
            if (loadedInterstitials.get(adPlacement).getActivity() == activity) {
                iterator.remove();
            }
        }

        // destroy and remove the interstitials created with this activity
        List<MoPubInterstitial> interstitialsToRemove = new ArrayList<>();
        // Matching ads are collected first and removed after the loop, so removal does not shift
        // the indexes being walked.
        for (int i = 0; i < pendingInterstitials.size(); i++) {
            MoPubInterstitial interstitial = pendingInterstitials.get(i);
            if (interstitial.getActivity() == activity) {
                interstitial.destroy();
                interstitialsToRemove.add(interstitial);
            }
        }
        if (!interstitialsToRemove.isEmpty()) {
            pendingInterstitials.removeAll(interstitialsToRemove);
        }
        // MoPub hears about the destroy only after this manager has cleaned up its own
        // collections.
        MoPub.onDestroy(activity);
    }

    @Override
    public boolean loadInterstitial(
            Activity activity,
            String mediationPlacement,
            String metaPlacement,
            String adUnitId,
            boolean canCollectPersonalInfo
    ) {
        if (!MoPub.isSdkInitialized()) {
            Log.e(
                    "InterstitialMopub",
                    "loadInterstitial failed on placement:" + mediationPlacement +
                            " and mopubPlacement:" + metaPlacement + ". MoPub is not initialized"
            );
            return false;
        }
        // metaPlacement is used as the MoPub ad unit id, while adUnitId serves only as the key in
        // the loaded map.
        MoPubInterstitial interstitial = new MoPubInterstitial(activity, metaPlacement);
        // The extras map is fetched, filled with the network name, both placements, the format and
        // the consent flag, then written back. The ad carries it into its callbacks, where the
        // listener reads the meta placement.
        Map<String, Object> localExtras = interstitial.getLocalExtras();
        LocalExtras.addLocalExtras(
                localExtras,
                "mopub",
                metaPlacement,
                mediationPlacement,
                AdFormat.INTERSTITIAL,
                canCollectPersonalInfo
        );
        interstitial.setLocalExtras(localExtras);
        // Each ad gets its own listener instance, and every such instance points back to this
        // manager.
        interstitial.setInterstitialAdListener(new MopubInterstitialListener(this));

        boolean loadResponse = interstitial.load();
        if (!loadResponse) {
            Log.e(
                    "InterstitialMopub",
                    "loadInterstitial failed on placement:" + mediationPlacement +
                            " and mopubPlacement:" + metaPlacement + ". MoPub method load() returns false"
            );
            return false;
        }
        // The ad enters both collections only after load() accepts the request.
        pendingInterstitials.add(interstitial);
        loadedInterstitials.put(adUnitId, interstitial);
        return true;
    }

    @Override
    public void setListener(AdsKitWrapper.InterstitialManagerWrapper.Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean showInterstitial(Activity activity, String adUnitId, String placement) {
        if (!MoPub.isSdkInitialized()) {
            Log.e("InterstitialMopub", "showInterstitial failed " +
                    "on placement:" + placement + ". MoPub is not initialized");
            return false;
        }
        MoPubInterstitial interstitial = loadedInterstitials.get(adUnitId);
        if (interstitial == null) {
            Log.e("InterstitialMopub", "showInterstitial failed " +
                    "on placement:" + placement + ". An ad must be loaded before trying to be displayed");
            return false;
        }
        // An ad must be shown from the same Activity instance it was created with.
        if (interstitial.getActivity() != activity) {
            Log.e("InterstitialMopub", "showInterstitial failed " +
                    "on placement:" + placement + ". Not the same activity used to load and show an ad for the placement.");
            return false;
        }
        if (!interstitial.isReady()) {
            Log.e("InterstitialMopub", "showInterstitial failed " +
                    "on placement:" + placement + ". Interstitial is not ready to be displayed for this placement.");
            return false;
        }
        boolean showResponse = interstitial.show();
        if (!showResponse) {
            Log.e(
                    "InterstitialMopub",
                    "showInterstitial failed on placement:" + placement +
                            ". MoPub method show() returns false"
            );
            return false;
        }


        // Only a successful show removes the entry. On any false return the ad stays in the map,
        // so the call can be retried.
        loadedInterstitials.remove(adUnitId);
        return true;
    }

}
