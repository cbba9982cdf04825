/*
 * SDK-layer event for a skipped interstitial show, with its status fixed to AD_SDK_SHOW_SKIPPED
 * and a reason string. The constructor is private, so instances come only from the factory, which
 * supplies the single reason defined here.
 */
package com.ralvalor.sdk.adskit.interstitial;

import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

public class InterstitialEventLayerSdkShowSkipped extends InterstitialEventLayerSdk {

    @NonNull
    private static final String REASON_NOT_ENOUGH_TIME_ELAPSED = "not_enough_time_elapsed";

    @NonNull
    private final String reason;

    /**
     * The superclass checks metaPlacement before the reason is checked.
     */
    private InterstitialEventLayerSdkShowSkipped(@NonNull String metaPlacement,
                                                @NonNull String reason) {
        super(InterstitialEvent.AD_SDK_SHOW_SKIPPED, metaPlacement);
        Precondition.checkNotNull(reason);
        this.reason = reason;
    }

    /**
     * Creates the event with the reason "not_enough_time_elapsed".
     */
    public static InterstitialEventLayerSdkShowSkipped forNotEnoughTimeElapsedReason(@NonNull String metaPlacement) {
        return new InterstitialEventLayerSdkShowSkipped(metaPlacement, REASON_NOT_ENOUGH_TIME_ELAPSED);
    }

    @NonNull
    public String getReason() {
        return reason;
    }

    @NonNull
    @Override
    public String toString() {
        return "InterstitialEventLayerSdkShowSkipped: { status: " + getStatus()
                + ", metaPlacement: " + getMetaPlacement()
                + ", reason: " + getReason()
                + " }";
    }
}
