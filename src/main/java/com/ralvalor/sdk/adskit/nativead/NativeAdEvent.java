package com.ralvalor.sdk.adskit.nativead;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Base class for NativeAd events.
 */
@SuppressWarnings({"WeakerAccess", "unused"}) // Public API.
public abstract class NativeAdEvent {

    /**
     * Possible NativeAd event status.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NativeAdsStatus {

    }

    // Status codes carried by events. NativeAdEventLayerAdNetworkError always uses
    // AD_NETWORK_ERROR; other events take their status from the caller.
    public static final int AD_NETWORK_LOAD = 3001;
    public static final int AD_NETWORK_SHOWN = 3002;
    public static final int AD_NETWORK_ERROR = 3003;

    @NativeAdsStatus
    private final int status;
    private final String metaPlacement;

    public NativeAdEvent(
            @NativeAdsStatus final int status,
            final String metaPlacement) {
        // metaPlacement must be non-null. status is not checked, so any int is accepted despite
        // the annotation.
        Precondition.checkNotNull(metaPlacement);

        this.status = status;
        this.metaPlacement = metaPlacement;
    }

    /**
     * Get the meta placement of the ad for which this event occurred.
     */
    public String getMetaPlacement() {
        return metaPlacement;
    }

    /**
     * Get the status of the ad for which this event occurred.
     */
    @NativeAdsStatus
    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "NativeAdEvent: { status: " + getStatus() + ", metaPlacement: " + getMetaPlacement() + " }";
    }
}
