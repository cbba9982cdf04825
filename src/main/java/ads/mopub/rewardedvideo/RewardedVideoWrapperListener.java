/*
 * Turns wrapper callbacks keyed by mediation placement into rewarded video events keyed by meta
 * placement, and dispatches them through RewardedVideoManager. Load success and load failure first
 * clear the manager's load record for that placement, which lets loadRewardedVideo accept a new
 * request for it. Completion emits one event per placement in the set.
 */
package ads.mopub.rewardedvideo;

import com.ralvalor.sdk.adskit.AdsKitWrapper;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerAdMediation;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerSdk;

import java.util.Set;

public class RewardedVideoWrapperListener implements AdsKitWrapper.RewardedVideoManagerWrapper.Listener {

    public final RewardedVideoManager manager;

    public RewardedVideoWrapperListener(RewardedVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardedVideoCompleted(Set<String> mediationPlacements) {
        // Each placement is reported on its own, so an empty set dispatches nothing.
        for (String mediationPlacement : mediationPlacements) {
            // placementMapper is used without a null check; the manager installs this listener
            // only when the mapping exists.
            String metaPlacement = manager.placementMapper.getMetaPlacement(mediationPlacement);
            manager.dispatchEvent(new RewardedVideoEventLayerSdk(1002, metaPlacement));
        }
    }

    @Override
    public void onRewardedVideoLoadFailure(String mediationPlacement, int errorCode) {
        // The record is cleared before dispatch, so a listener that reloads in response to this
        // event is not rejected as still loading.
        manager.loadRecords.remove(mediationPlacement);
        String metaPlacement = manager.placementMapper.getMetaPlacement(mediationPlacement);
        manager.dispatchEvent(new RewardedVideoEventLayerAdMediation(
                2002,
                metaPlacement,
                "mopub",
                mediationPlacement
        ));
    }

    @Override
    public void onRewardedVideoLoadSuccess(String mediationPlacement) {
        // Same order as the failure path: the load record goes first, then the event.
        manager.loadRecords.remove(mediationPlacement);
        String metaPlacement = manager.placementMapper.getMetaPlacement(mediationPlacement);
        manager.dispatchEvent(new RewardedVideoEventLayerAdMediation(
                2001,
                metaPlacement,
                "mopub",
                mediationPlacement
        ));
    }

    @Override
    public void onRewardedVideoStarted(String mediationPlacement) {
        // A start does not touch the load records, since the record was already cleared when the
        // load succeeded.
        String metaPlacement = manager.placementMapper.getMetaPlacement(mediationPlacement);
        manager.dispatchEvent(new RewardedVideoEventLayerAdMediation(
                2003,
                metaPlacement,
                "mopub",
                mediationPlacement
        ));
    }
}
