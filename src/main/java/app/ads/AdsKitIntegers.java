/*
 * Republishes eight integer constants from R.integer under the same names, with each name present
 * in a plain form and a _dev form.
 */
package app.ads;

public final class AdsKitIntegers {
    public static final int mwm_ads_kit_config_banner;
    public static final int mwm_ads_kit_config_banner_dev;
    public static final int mwm_ads_kit_config_interstitial;
    public static final int mwm_ads_kit_config_interstitial_dev;
    public static final int mwm_ads_kit_config_native_ads;
    public static final int mwm_ads_kit_config_native_ads_dev;
    public static final int mwm_ads_kit_config_rewarded_video;
    public static final int mwm_ads_kit_config_rewarded_video_dev;

    static {
        // Assigning in this static block rather than at the declarations keeps these fields from
        // being compile-time constants. Code that uses them reads them from this class at run
        // time, which triggers this class's initialization, instead of having the values copied in
        // when it is compiled.
        mwm_ads_kit_config_banner = R.integer.mwm_ads_kit_config_banner;
        mwm_ads_kit_config_banner_dev = R.integer.mwm_ads_kit_config_banner_dev;
        mwm_ads_kit_config_interstitial = R.integer.mwm_ads_kit_config_interstitial;
        mwm_ads_kit_config_interstitial_dev = R.integer.mwm_ads_kit_config_interstitial_dev;
        mwm_ads_kit_config_native_ads = R.integer.mwm_ads_kit_config_native_ads;
        mwm_ads_kit_config_native_ads_dev = R.integer.mwm_ads_kit_config_native_ads_dev;
        mwm_ads_kit_config_rewarded_video = R.integer.mwm_ads_kit_config_rewarded_video;
        mwm_ads_kit_config_rewarded_video_dev = R.integer.mwm_ads_kit_config_rewarded_video_dev;
    }
}
