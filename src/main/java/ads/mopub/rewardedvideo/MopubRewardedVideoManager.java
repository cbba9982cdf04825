/*
 * Implements the rewarded video wrapper over MoPub's static MoPubRewardedVideos API. The SDK
 * configuration is held until the first onActivityCreated. That call initializes rewarded video
 * with the activity and installs a MopubRewardedVideoAdapter, which routes callbacks back to this
 * object's listener. Loads attach local extras with both placements and the consent flag; has and
 * show calls pass straight through by mediation placement.
 */
package ads.mopub.rewardedvideo;

import android.app.Activity;
import android.util.Log;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.ralvalor.sdk.adskit.AdsKitWrapper;
import com.ralvalor.sdk.adskit.internal.utils.LocalExtras;

import ads.format.AdFormat;

import java.util.HashMap;
import java.util.Map;

public class MopubRewardedVideoManager implements AdsKitWrapper.RewardedVideoManagerWrapper {

    public final SdkConfiguration sdkConfiguration;
    /**
     * Set after the first initialization, so later activities neither initialize rewarded video
     * again nor replace its listener.
     */
    public boolean initialized;
    public AdsKitWrapper.RewardedVideoManagerWrapper.Listener listener;

    public MopubRewardedVideoManager(SdkConfiguration sdkConfiguration) {
        this.sdkConfiguration = sdkConfiguration;
    }

    @Override
    public boolean hasRewardedVideo(String mediationPlacement) {
        return MoPubRewardedVideos.hasRewardedVideo(mediationPlacement);
    }

    @Override
    public boolean loadRewardedVideo(
            String mediationPlacement,
            String metaPlacement,
            boolean canCollectPersonalInfo
    ) {
        // This checks MoPub's own initialization, not the initialized flag above.
        if (!MoPub.isSdkInitialized()) {
            Log.e("RewardedVideoMaWpMopub", "loadRewardedVideo failed for placement: " + mediationPlacement + ". !MoPub.isSdkInitialized()");
            return false;
        }
        // A fresh extras map is built for each load and carries the network name, placements,
        // format and consent flag to MoPub.
        Map<String, Object> localExtras = new HashMap<>();
        LocalExtras.addLocalExtras(
                localExtras,
                "mopub",
                mediationPlacement,
                metaPlacement,
                AdFormat.REWARDED_VIDEO,
                canCollectPersonalInfo
        );
        return MoPubRewardedVideos.loadRewardedVideo(mediationPlacement, localExtras);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        if (!initialized) {
            MoPubRewardedVideos.initializeRewardedVideo(activity, sdkConfiguration);
            MoPubRewardedVideos.setRewardedVideoListener(new MopubRewardedVideoAdapter(this));
            initialized = true;
        }
    }

    @Override
    public void setListener(AdsKitWrapper.RewardedVideoManagerWrapper.Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean showRewardedVideo(String mediationPlacement, String metaPlacement) {
        // metaPlacement is unused; MoPub shows by mediation placement alone.
        return MoPubRewardedVideos.showRewardedVideo(mediationPlacement);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // NO-OP
    }


}
