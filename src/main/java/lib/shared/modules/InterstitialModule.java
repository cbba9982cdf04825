package lib.shared.modules;

import android.content.Context;

import ads.config.InterstitialConfig;
import app.ads.interstitial.AdsComponent;

/**
 * Holds the process-wide interstitial manager and its config.
 */
public final class InterstitialModule {

    public static AdsComponent interstitialManager;

    public static InterstitialConfig interstitialConfig;

    private InterstitialModule() {}

    /**
     * The config given to AdsKit, or null when there is none. The legacy JSON file is not read:
     * AdsKit refuses to start while it exists.
     */
    public static InterstitialConfig provideInterstitialConfig(Context context, boolean isDev) {
        return interstitialConfig;
    }
}
