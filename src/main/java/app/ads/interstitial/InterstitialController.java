/*
 * Ties an interstitial wrapper to activity lifecycle events and fans out interstitial events to
 * registered listeners. With a config, the constructor hooks an ActivityLifecycleForwarder into
 * the dispatcher and an InterstitialManagerListener into the wrapper; that listener keeps shown
 * and lastDismissedTime current and calls dispatchEvent. With a null config, nothing is hooked up.
 */
package app.ads.interstitial;

import android.app.Activity;

import ads.config.InterstitialConfig;
import app.lifecycle.ActivityLifecycleDispatcher;

import com.ralvalor.sdk.adskit.AdsKitWrapper;
import com.ralvalor.sdk.adskit.internal.consent.ConsentManager;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEvent;
import com.ralvalor.sdk.adskit.interstitial.InterstitialListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Component responsible for Interstitial.
 */
public class InterstitialController implements AdsComponent {



    public final List<InterstitialListener> listeners;
    public final ConsentManager consentManager;
    public final AdsKitWrapper.InterstitialManagerWrapper wrapper;

    public final InterstitialConfig config;

    public long lastDismissedTime;
    public long delayMillis;

    /**
     * If true, any interstitial is currently shown to the user.
     */
    public boolean shown;

    public InterstitialController(AdsKitWrapper.InterstitialManagerWrapper wrapper, ActivityLifecycleDispatcher activityLifecycleDispatcher, ConsentManager consentManager, InterstitialConfig config) {
        Precondition.checkNotNull(activityLifecycleDispatcher);
        Precondition.checkNotNull(consentManager);

        this.listeners = new ArrayList<>();
        shown = false;
        this.config = config;
        this.consentManager = consentManager;
        this.wrapper = wrapper;

        // Fields are set before this check because isEnabled reads config. Returning here leaves
        // delayMillis at 0 and registers no callbacks.
        if (!isEnabled()) {
            return;
        }

        activityLifecycleDispatcher.addListener(new ActivityLifecycleForwarder(this));
        // For example, a delay of 30 seconds becomes 30000 milliseconds.
        delayMillis = TimeUnit.SECONDS.toMillis(config.delaySeconds);
        wrapper.setListener(new InterstitialManagerListener(this));
    }

    /**
     * Tells whether the interstitial features are enabled.
     */
    public final boolean isEnabled() {
        return config != null;
    }
    public void dispatchEvent(final InterstitialEvent event) {
        if (listeners.isEmpty()) {
            return;
        }
        // Indexing re-reads size on each pass, so a listener appended during dispatch is also
        // called rather than causing a ConcurrentModificationException.
        for (int i = 0; i < listeners.size(); i++) {
            InterstitialListener listener = listeners.get(i);
            listener.onInterstitialEventReceived(event);
        }
    }

    public final String createKey(Activity activity, String placement) {
        // Joins the placement and the activity's hash code with a space, such as "home 12345".
        // Activities with equal hash codes give the same key.
        return placement + " " + activity.hashCode();
    }
}
