/*
 * Static helpers that write ad details into a caller-owned String-to-Object map under fixed
 * "AdsKit." keys and read each one back with a type check. Writers and readers share the private
 * key constants, so a value can only be extracted after the matching add method has stored it.
 * Each extractor throws IllegalStateException instead of returning a default when its key is
 * missing or holds a value of another type.
 */
package com.ralvalor.sdk.adskit.internal.utils;

import androidx.annotation.NonNull;

import ads.format.AdFormat;

import java.util.Map;

/**
 * Puts ad information into a local extras map and reads it back.
 */
public final class LocalExtras {

    /**
     * Keys are private, so only the methods below put or read these entries.
     */
    private static final String LOCAL_EXTRA_KEY_MEDIATION_ID = "AdsKit.MediationId";
    private static final String LOCAL_EXTRA_KEY_MEDIATION_PLACEMENT = "AdsKit.MediationPlacement";
    private static final String LOCAL_EXTRA_KEY_META_PLACEMENT = "AdsKit.MetaPlacement";
    private static final String LOCAL_EXTRA_KEY_AD_TYPE = "AdsKit.AdType";
    private static final String LOCAL_EXTRA_KEY_PERSONALIZED_AD_USER_CONSENT = "AdsKit.PersonalizedAdUserConsent";
    private static final String LOCAL_EXTRA_KEY_HAS_MAIN_IMAGE = "AdsKit.HasMainImage";

    /**
     * Static helpers only; no instances.
     */
    private LocalExtras() {}

    /**
     * Overwrites any earlier values under the same keys; the consent flag is stored boxed as a
     * Boolean. The main-image flag is not written here.
     */
    public static void addLocalExtras(@NonNull Map<String, Object> localExtras,
                                     @NonNull String mediationId,
                                     @NonNull String mediationPlacement,
                                     @NonNull String metaPlacement,
                                     @NonNull AdFormat adFormat,
                                     boolean isPersonalizedAdUserConsent) {
        localExtras.put(LOCAL_EXTRA_KEY_MEDIATION_ID, mediationId);
        localExtras.put(LOCAL_EXTRA_KEY_MEDIATION_PLACEMENT, mediationPlacement);
        localExtras.put(LOCAL_EXTRA_KEY_META_PLACEMENT, metaPlacement);
        localExtras.put(LOCAL_EXTRA_KEY_AD_TYPE, adFormat);
        localExtras.put(LOCAL_EXTRA_KEY_PERSONALIZED_AD_USER_CONSENT, isPersonalizedAdUserConsent);
    }

    /**
     * Set separately from addLocalExtras; extractNativeAdMainImageStatus throws unless this was
     * called on the same map.
     */
    public static void addNativeAdMainImageStatus(@NonNull Map<String, Object> localExtras,
                                                  boolean nativeAdLoadedWithMainImage) {
        localExtras.put(LOCAL_EXTRA_KEY_HAS_MAIN_IMAGE, nativeAdLoadedWithMainImage);
    }

    /**
     * A missing key yields null, which fails the instanceof test, so absent and wrongly typed
     * values both end in the same exception.
     */
    @NonNull
    public static String extractAdMediationId(@NonNull Map<String, Object> localExtras) {
        Object value = localExtras.get(LOCAL_EXTRA_KEY_MEDIATION_ID);
        if (!(value instanceof String)) {
            throw new IllegalStateException("No ad mediation id found.");
        }
        return (String) value;
    }

    @NonNull
    public static String extractAdMediationPlacement(@NonNull Map<String, Object> localExtras) {
        Object value = localExtras.get(LOCAL_EXTRA_KEY_MEDIATION_PLACEMENT);
        if (!(value instanceof String)) {
            throw new IllegalStateException("No ad  mediation placement found.");
        }
        return (String) value;
    }

    @NonNull
    public static String extractMetaPlacement(@NonNull Map<String, Object> localExtras) {
        Object value = localExtras.get(LOCAL_EXTRA_KEY_META_PLACEMENT);
        if (!(value instanceof String)) {
            throw new IllegalStateException("No meta placement found.");
        }
        return (String) value;
    }

    /**
     * The AdFormat object is stored as is and returned by type check and cast.
     */
    @NonNull
    public static AdFormat extractAdType(@NonNull Map<String, Object> localExtras) {
        Object value = localExtras.get(LOCAL_EXTRA_KEY_AD_TYPE);
        if (!(value instanceof AdFormat)) {
            throw new IllegalStateException("No ad type found.");
        }
        return (AdFormat) value;
    }

    /**
     * A missing consent entry throws rather than reading as false.
     */
    public static boolean extractPersonalizedAdUserConsent(@NonNull Map<String, Object> localExtras) {
        Object value = localExtras.get(LOCAL_EXTRA_KEY_PERSONALIZED_AD_USER_CONSENT);
        if (!(value instanceof Boolean)) {
            throw new IllegalStateException("No personalized ad user consent found.");
        }
        return (Boolean) value;
    }

    public static boolean extractNativeAdMainImageStatus(@NonNull Map<String, Object> localExtras) {
        Object value = localExtras.get(LOCAL_EXTRA_KEY_HAS_MAIN_IMAGE);
        if (!(value instanceof Boolean)) {
            throw new IllegalStateException("No main image status found.");
        }
        return (Boolean) value;
    }

}
