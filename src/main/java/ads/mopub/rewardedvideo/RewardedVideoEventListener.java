/*
 * Reacts to rewarded video events for a RewardedVideoPresenter according to the status code. A
 * loaded ad is shown at once and its timeout is cancelled. A failed load hides the screen, shows
 * an error and cancels the timeout. A shown ad hides the screen.
 */
package ads.mopub.rewardedvideo;

import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEvent;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoListener;

public class RewardedVideoEventListener implements RewardedVideoListener {

    public final RewardedVideoPresenter presenter;

    public RewardedVideoEventListener(RewardedVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRewardedVideoEventReceived(RewardedVideoEvent event) {
        switch (event.getStatus()) {
            // The casts require the presenter to hold a RewardedVideoManager and a
            // TimeoutScheduler; any other implementation throws ClassCastException here.
            case 2001:
                // ad loaded: show it
                ((RewardedVideoManager) presenter.manager).showRewardedVideo(event.getMetaPlacement());
                ((TimeoutScheduler) presenter.timeoutNotifier).cancelTimeout(event.getMetaPlacement());
                break;
            case 2002:
                // ad failed to load
                presenter.screen.hideScreen();
                presenter.screen.displayErrorMessage();
                ((TimeoutScheduler) presenter.timeoutNotifier).cancelTimeout(event.getMetaPlacement());
                break;
            case 1000:
                // ad shown
                presenter.screen.hideScreen();
                break;
            // Any other status falls into this empty default and is ignored.
            default:
        }
    }
}
