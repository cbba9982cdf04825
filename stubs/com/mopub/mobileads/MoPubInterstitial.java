// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// load() answers on the next turn of the main looper with a plain placeholder ad; show() opens it full
// screen (shown on the next turn) and closing it dismisses the interstitial.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;

import java.util.HashMap;
import java.util.Map;

/**
 * Imitates an interstitial without an ad server: load() marks it ready and reports loaded on the
 * next main-looper turn, show() opens the placeholder full-screen screen, and closing that screen
 * reports dismissal; destroy() keeps a pending load from reporting.
 */
public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Activity activity;
    private final String adUnitId;
    private Map<String, Object> localExtras = new HashMap<>();
    private InterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public Activity getActivity() {
        return activity;
    }

    public Map<String, Object> getLocalExtras() {
        return new HashMap<>(localExtras);
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        this.localExtras = localExtras == null ? new HashMap<>() : new HashMap<>(localExtras);
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean load() {
        if (!MoPub.isSdkInitialized() || destroyed || adUnitId == null || adUnitId.isEmpty()) {
            return false;
        }
        // Unlike the real SDK, which requests an ad over the network and can fail with no fill,
        // this load always succeeds unless destroyed first.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onInterstitialLoaded(this);
            }
        });
        return true;
    }

    public boolean show() {
        if (!ready || destroyed) {
            return false;
        }
        ready = false;
        MoPubFullscreenActivity.show(activity, new MoPubFullscreenActivity.Ad() {
            @Override
            public String title() {
                return "Ad";
            }

            @Override
            public String actionLabel() {
                return "Open";
            }

            @Override
            public boolean onAction() {
                if (listener != null) {
                    listener.onInterstitialClicked(MoPubInterstitial.this);
                }
                return false;
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onInterstitialDismissed(MoPubInterstitial.this);
                }
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialShown(this);
            }
            ImpressionsEmitter.send(adUnitId, new ImpressionData(adUnitId, "Fullscreen"));
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
