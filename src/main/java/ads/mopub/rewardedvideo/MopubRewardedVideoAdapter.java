/*
 * Adapts MoPub rewarded video callbacks to the wrapper listener held by MopubRewardedVideoManager.
 * Load success, load failure, start and completion are passed on. The MoPub error code is reduced
 * to its int value and the reward is dropped. Clicks, playback errors and closes are ignored.
 */
package ads.mopub.rewardedvideo;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

public class MopubRewardedVideoAdapter implements MoPubRewardedVideoListener {

    public final MopubRewardedVideoManager manager;

    public MopubRewardedVideoAdapter(MopubRewardedVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardedVideoLoadFailure(String mediationPlacement, MoPubErrorCode code) {
        // manager.listener is read on each callback, so setListener must run before MoPub reports
        // any event.
        manager.listener.onRewardedVideoLoadFailure(mediationPlacement, code.getIntCode());
    }

    @Override
    public void onRewardedVideoClicked(String mediationPlacement) {
        // NO-OP
    }

    @Override
    public void onRewardedVideoLoadSuccess(String mediationPlacement) {
        manager.listener.onRewardedVideoLoadSuccess(mediationPlacement);
    }

    @Override
    public void onRewardedVideoStarted(String mediationPlacement) {
        manager.listener.onRewardedVideoStarted(mediationPlacement);
    }

    @Override
    public void onRewardedVideoPlaybackError(String mediationPlacement, MoPubErrorCode code) {
        // NO-OP
    }

    @Override
    public void onRewardedVideoClosed(String mediationPlacement) {
        // NO-OP
    }

    @Override
    public void onRewardedVideoCompleted(Set<String> mediationPlacements, MoPubReward reward) {
        // Only the set of placements is passed on; the MoPubReward is not.
        manager.listener.onRewardedVideoCompleted(mediationPlacements);
    }
}
