/*
 * Passes Activity create and destroy callbacks from the lifecycle dispatcher to the manager's
 * wrapper, but only while the manager has a placement mapping.
 */
package ads.mopub.rewardedvideo;

import android.app.Activity;

import app.lifecycle.ActivityLifecycleDispatcher;

public class RewardedVideoLifecycleCallbacks implements ActivityLifecycleDispatcher.ActivityListener {

    public final RewardedVideoManager manager;

    public RewardedVideoLifecycleCallbacks(RewardedVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // The availability check runs on each callback, which keeps a null-mapping manager from
        // reaching its wrapper.
        if (manager.isRewardedVideoAvailable()) {
            manager.wrapper.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (manager.isRewardedVideoAvailable()) {
            manager.wrapper.onActivityDestroyed(activity);
        }
    }
}
