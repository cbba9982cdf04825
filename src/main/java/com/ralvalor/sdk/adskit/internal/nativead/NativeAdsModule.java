package com.ralvalor.sdk.adskit.internal.nativead;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.sdk.adskit.R;
import ads.banner.AttributeParser;
import ads.format.AdException;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;
import ads.config.BannerConfig;

import com.shared.json.NativeAdsConfigMapper;

import ads.mopub.nativead.MopubNativeAdsManager;

@Keep
public class NativeAdsModule {

    private static final String TAG = "NativeAdsModule";
    private static NativeAdsManager nativeAdsManager;
    private static BannerConfig nativeAdsConfig;

    /**
     * @param context The android context.
     * @param dev     true if you want to use the config for the dev environment. false otherwise.
     */
    public static void init(@NonNull Context context, boolean dev) {
        Precondition.checkNotNull(context);

        // The first init decides the dev flag; later calls with another flag keep the existing
        // manager.
        if (nativeAdsManager != null) {
            // Already initialized, nothing to do.
            return;
        }

        // Null if no config resource parses; the manager is then built with null.
        final BannerConfig nativeAdsConfig = NativeAdsModule.provideNativeAdsConfig(context, dev);
        nativeAdsManager = new MopubNativeAdsManager(nativeAdsConfig);
    }

    /**
     * Ignores the environment: true if either the dev or the production file parses, tried in that
     * order.
     */
    public static boolean isConfigJsonFileExists(@NonNull Context context) {
        try {
            final Resources resources = context.getResources();

            try {
                AttributeParser.parse(resources, R.raw.mwm_ads_kit_config_native_ads_dev);
                return true;
            } catch (AdException e) {
                AttributeParser.parse(resources, R.raw.mwm_ads_kit_config_native_ads);
                return true;
            }
        } catch (AdException e) {
            return false;
        }
    }

    /**
     * @param context The android context.
     * @param dev     true if you want to use the config for the dev environment. false otherwise.
     */
    @Nullable
    public static BannerConfig provideNativeAdsConfig(@NonNull Context context, boolean dev) {
        // Cached after the first successful parse, so the dev flag only matters until then; a
        // failed parse leaves it null and is retried on the next call.
        if (nativeAdsConfig == null) {
            try {
                nativeAdsConfig = NativeAdsConfigMapper.fromJson(AttributeParser.parse(context.getResources(), dev ? R.raw.mwm_ads_kit_config_native_ads_dev : R.raw.mwm_ads_kit_config_native_ads));
            } catch (AdException e) {
                Log.w(TAG, "No config found for native ads.", e);
            }
        }
        return nativeAdsConfig;
    }

    /**
     * @param nativeAdsConfig the new config to use for the manager.
     */
    public static void setNativeAdsConfig(@Nullable BannerConfig nativeAdsConfig) {
        // Null is ignored, so a stored config can be replaced but never cleared.
        if (nativeAdsConfig == null) return;
        NativeAdsModule.nativeAdsConfig = nativeAdsConfig;
    }

    @NonNull
    public static NativeAdsManager provideNativeAdsManager() {
        if (nativeAdsManager == null) {
            throw new IllegalStateException("You must call init(Context) before to call this method.");
        }
        return nativeAdsManager;
    }
}
