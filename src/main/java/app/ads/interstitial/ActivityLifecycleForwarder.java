/*
 * Passes activity created and destroyed callbacks from ActivityLifecycleDispatcher straight to the
 * interstitial wrapper of an InterstitialController, which registers this forwarder only when
 * interstitials are enabled.
 */
package app.ads.interstitial;

import android.app.Activity;

import app.lifecycle.ActivityLifecycleDispatcher;

public class ActivityLifecycleForwarder implements ActivityLifecycleDispatcher.ActivityListener {

    public final InterstitialController manager;

    public ActivityLifecycleForwarder(InterstitialController manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(final Activity activity) {
        manager.wrapper.onActivityCreated(activity);
    }

    @Override
    public void onActivityDestroyed(final Activity activity) {
        manager.wrapper.onActivityDestroyed(activity);
    }
}
