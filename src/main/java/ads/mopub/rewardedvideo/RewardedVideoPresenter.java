/*
 * Ties a screen, a rewarded video API and a timeout notifier together for one rewarded video flow.
 * The constructor creates an event listener and a timeout listener. Both read this presenter's
 * public fields when they fire. Only the timeout listener is registered here, in the scheduler's
 * list.
 */
package ads.mopub.rewardedvideo;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoListener;

/**
 * Presenter driving a {@link RewardedVideoScreen} from rewarded video events and timeouts.
 */
public class RewardedVideoPresenter implements RewardedVideoHandler {

    public RewardedVideoScreen screen;
    public String placement;
    public RewardedVideoListener listener;
    public RewardedVideoApi manager;
    public TimeoutNotifier timeoutNotifier;

    public RewardedVideoPresenter(RewardedVideoScreen screen, RewardedVideoApi rewardedVideoApi, TimeoutNotifier timeoutNotifier) {
        Precondition.checkNotNull(screen);
        Precondition.checkNotNull(rewardedVideoApi);
        Precondition.checkNotNull(timeoutNotifier);

        this.screen = screen;
        this.manager = rewardedVideoApi;
        this.timeoutNotifier = timeoutNotifier;

        listener = new RewardedVideoEventListener((this));
        TimeoutNotifier.TimeoutListener timeoutListener = new RewardedVideoTimeoutListener(this);
        // The notifier must be a TimeoutScheduler, because its listener list is reached by a cast;
        // any other TimeoutNotifier throws ClassCastException.
        TimeoutScheduler scheduler = (TimeoutScheduler) timeoutNotifier;
        Precondition.checkNotNull(timeoutListener);
        // contains uses equals, which the timeout listener class does not override, so a freshly
        // created instance is never found and is always added.
        if (!scheduler.timeoutListeners.contains(timeoutListener)) {
            scheduler.timeoutListeners.add(timeoutListener);
        }
    }

}
