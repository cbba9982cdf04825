/*
 * When a placement times out, hides the presenter's screen, shows an error, and reports an SDK
 * timeout event with status 1001 through InternalEventBridge.
 */
package ads.mopub.rewardedvideo;

import com.ralvalor.sdk.adskit.internal.event.InternalEventBridge;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerSdkTimeout;

/**
 * A timeout listener that notifies the {@link RewardedVideoEventLayerSdkTimeout} event when a timeout occurs.
 */
public class RewardedVideoTimeoutListener implements TimeoutNotifier.TimeoutListener {

    public final RewardedVideoPresenter presenter;

    public RewardedVideoTimeoutListener(RewardedVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTimeout(String metaPlacement) {
        presenter.screen.hideScreen();
        presenter.screen.displayErrorMessage();
        RewardedVideoManager manager = (RewardedVideoManager) presenter.manager;
        // The value reported is the mapping's priority field, or 0 when the manager has no
        // mapping. The cast requires the presenter's manager to be a RewardedVideoManager.
        int timeout = !manager.isRewardedVideoAvailable() ? 0 : manager.placementMapper.priority;
        InternalEventBridge.reportRewardedVideoEvent(new RewardedVideoEventLayerSdkTimeout(1001, metaPlacement, timeout));
    }
}
