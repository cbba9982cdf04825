/*
 * Network-layer interstitial event: it carries the network id and placement together with the
 * mediation id and placement that led to it, plus the base status and meta placement. All five
 * strings are null-checked at construction and then stay fixed.
 */
package com.ralvalor.sdk.adskit.interstitial;

import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

public class InterstitialEventLayerAdNetwork extends InterstitialEvent {

    @NonNull
    private final String adMediationId;

    @NonNull
    private final String adMediationPlacement;

    @NonNull
    private final String adNetworkId;

    @NonNull
    private final String adNetworkPlacement;

    /**
     * Parameter order is network id, network placement, mediation id, mediation placement; every
     * argument is a String, so swapping them compiles without error. The superclass checks
     * metaPlacement before the four checks here.
     */
    public InterstitialEventLayerAdNetwork(@InterstitialStatus int status,
                                           @NonNull String metaPlacement,
                                           @NonNull String adNetworkId,
                                           @NonNull String adNetworkPlacement,
                                           @NonNull String adMediationId,
                                           @NonNull String adMediationPlacement) {
        super(status, metaPlacement);
        Precondition.checkNotNull(adNetworkId);
        Precondition.checkNotNull(adNetworkPlacement);
        Precondition.checkNotNull(adMediationId);
        Precondition.checkNotNull(adMediationPlacement);
        this.adNetworkId = adNetworkId;
        this.adNetworkPlacement = adNetworkPlacement;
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

    @NonNull
    public String getAdNetworkId() {
        return adNetworkId;
    }

    @NonNull
    public String getAdNetworkPlacement() {
        return adNetworkPlacement;
    }

    /**
     * Prints the mediation fields before the network fields, the opposite of the constructor's
     * parameter order.
     */
    @NonNull
    @Override
    public String toString() {
        return "InterstitialEventLayerAdNetwork: { status: " + getStatus()
                + ", metaPlacement: " + getMetaPlacement()
                + ", ad mediation id: " + getAdMediationId()
                + ", ad mediation placement: " + getAdMediationPlacement()
                + ", ad network id: " + getAdNetworkId()
                + ", ad network placement: " + getAdNetworkPlacement()
                + " }";
    }
}
