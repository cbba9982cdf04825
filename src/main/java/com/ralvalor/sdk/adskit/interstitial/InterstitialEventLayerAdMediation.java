/*
 * Mediation-layer interstitial event: it adds the mediation id and mediation placement to the base
 * status and meta placement. All three strings are null-checked, the meta placement first, in the
 * superclass.
 */
package com.ralvalor.sdk.adskit.interstitial;

import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

public class InterstitialEventLayerAdMediation extends InterstitialEvent {

    @NonNull
    private final String adMediationId;

    @NonNull
    private final String adMediationPlacement;

    /**
     * The status is not limited to the 2000-range mediation codes; any annotated code is accepted.
     */
    public InterstitialEventLayerAdMediation(@InterstitialStatus int status,
                                             @NonNull String metaPlacement,
                                             @NonNull String adMediationId,
                                             @NonNull String adMediationPlacement) {
        super(status, metaPlacement);
        Precondition.checkNotNull(adMediationId);
        Precondition.checkNotNull(adMediationPlacement);
        this.adMediationId = adMediationId;
        this.adMediationPlacement = adMediationPlacement;
    }

    @NonNull
    public String getAdMediationId() {
        return adMediationId;
    }

    @NonNull
    public String getAdMediationPlacement() {
        return adMediationPlacement;
    }

    /**
     * Lists the base fields first, then the mediation id and placement.
     */
    @NonNull
    @Override
    public String toString() {
        return "InterstitialEventLayerAdMediation: { status: " + getStatus()
                + ", metaPlacement: " + getMetaPlacement()
                + ", ad mediation id: " + getAdMediationId()
                + ", ad mediation placement: " + getAdMediationPlacement()
                + " }";
    }
}
