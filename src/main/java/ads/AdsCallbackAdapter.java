package ads;

import com.ralvalor.sdk.adskit.AdsKit;

/**
 * Callback handed to AdsKit in the config built by {@link AdsManagerImpl}.
 */
public final class AdsCallbackAdapter implements AdsKit.Config {

    /**
     * Kept so the callback can reach the manager that built the config.
     */
    public final AdsManagerImpl manager;

    public AdsCallbackAdapter(AdsManagerImpl manager) {
        this.manager = manager;
    }
}
