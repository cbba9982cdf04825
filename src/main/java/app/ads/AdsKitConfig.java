/*
 * Bundles the SDK configuration with the key-value, interstitial, banner and placement settings
 * into one object whose fields cannot be reassigned. No argument is checked, so any field may be
 * null, and InterstitialController treats a null InterstitialConfig as interstitials being
 * disabled.
 */
package app.ads;

import com.ralvalor.sdk.adskit.AdsKit;

import ads.config.BannerConfig;
import ads.config.InterstitialConfig;
import ads.config.KeyValueConfig;
import ads.config.PlacementMapping;

public class AdsKitConfig {
    public final KeyValueConfig keyValueConfig;
    public final AdsKit.Config sdkConfig;
    public final InterstitialConfig interstitialConfig;
    public final BannerConfig bannerConfig;
    public final PlacementMapping placementMapping;

    public AdsKitConfig(KeyValueConfig keyValueConfig,
                        InterstitialConfig interstitialConfig,
                        BannerConfig bannerConfig,
                        PlacementMapping placementMapping,
                        AdsKit.Config sdkConfig) {
        this.keyValueConfig = keyValueConfig;
        this.interstitialConfig = interstitialConfig;
        this.bannerConfig = bannerConfig;
        this.placementMapping = placementMapping;
        this.sdkConfig = sdkConfig;
    }
}
