/*
 * Base for interstitial lifecycle events: an integer status code plus the meta placement it
 * concerns. Codes are grouped by layer in thousands, 1000s for the SDK, 2000s for mediation and
 * 3000s for the ad network, and the subclasses add that layer's identifiers.
 */
package com.ralvalor.sdk.adskit.interstitial;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class InterstitialEvent {

    // Ad SDK Layer.
    public static final int AD_SDK_SHOW_SKIPPED = 1000;
    public static final int AD_SDK_SHOWN = 1001;
    public static final int AD_SDK_DISMISSED = 1002;
    // Ad Mediation Layer.
    public static final int AD_MEDIATION_LOAD = 2000;
    public static final int AD_MEDIATION_TRY_TO_DISPLAY = 2001;
    // Ad Network Layer.
    public static final int AD_NETWORK_LOAD = 3001;
    /**
     * Network-layer codes start at 3001, not 3000 as in the other layers.
     */
    public static final int AD_NETWORK_SHOWN = 3002;
    public static final int AD_NETWORK_ERROR = 3003;

    @NonNull
    private final String metaPlacement;

    /**
     * The annotation limits values to the listed codes only under lint; at runtime any int is
     * accepted.
     */
    @InterstitialStatus
    private final int status;

    /**
     * Only metaPlacement is checked for null; status is stored without validation.
     */
    public InterstitialEvent(@InterstitialStatus int status,
                             @NonNull String metaPlacement) {
        Precondition.checkNotNull(metaPlacement);
        this.status = status;
        this.metaPlacement = metaPlacement;
    }

    @NonNull
    public String getMetaPlacement() {
        return metaPlacement;
    }

    @InterstitialStatus
    public int getStatus() {
        return status;
    }

    @NonNull
    @Override
    public String toString() {
        return "InterstitialEvent: { status: " + getStatus()
                + ", metaPlacement: " + getMetaPlacement()
                + " }";
    }

    /**
     * SOURCE retention means this constraint exists only for tools at compile time and is absent
     * from the class files.
     */
    @IntDef({
            AD_SDK_SHOW_SKIPPED,
            AD_SDK_SHOWN,
            AD_SDK_DISMISSED,
            AD_MEDIATION_LOAD,
            AD_MEDIATION_TRY_TO_DISPLAY,
            AD_NETWORK_LOAD,
            AD_NETWORK_SHOWN,
            AD_NETWORK_ERROR
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InterstitialStatus {}
}
