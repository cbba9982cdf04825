/*
 * Network-layer error event whose status is always AD_NETWORK_ERROR; it adds a free-text error
 * kind and error reason to the network and mediation identifiers.
 */
package com.ralvalor.sdk.adskit.interstitial;

import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

public class InterstitialEventLayerAdNetworkError extends InterstitialEventLayerAdNetwork {

    @NonNull
    private final String errorKind;

    @NonNull
    private final String errorReason;

    /**
     * No status parameter, since the status is fixed; the identifier arguments keep the superclass
     * order, network before mediation, and the error kind and reason come last.
     */
    public InterstitialEventLayerAdNetworkError(@NonNull String metaPlacement,
                                                @NonNull String adNetworkId,
                                                @NonNull String adNetworkPlacement,
                                                @NonNull String adMediationId,
                                                @NonNull String adMediationPlacement,
                                                @NonNull String errorKind,
                                                @NonNull String errorReason) {
        // Passes the identifiers on in the same order, so the superclass null-checks them before
        // errorKind and errorReason are checked.
        super(InterstitialEvent.AD_NETWORK_ERROR,
                metaPlacement,
                adNetworkId,
                adNetworkPlacement,
                adMediationId,
                adMediationPlacement);
        Precondition.checkNotNull(errorKind);
        Precondition.checkNotNull(errorReason);
        this.errorKind = errorKind;
        this.errorReason = errorReason;
    }

    @NonNull
    public String getErrorKind() {
        return errorKind;
    }

    @NonNull
    public String getErrorReason() {
        return errorReason;
    }

    @NonNull
    @Override
    public String toString() {
        // Same field order as the parent's output, with the error kind and reason appended.
        return "InterstitialEventLayerAdNetworkError: { status: " + getStatus()
                + ", metaPlacement: " + getMetaPlacement()
                + ", ad mediation id: " + getAdMediationId()
                + ", ad mediation placement: " + getAdMediationPlacement()
                + ", ad network id: " + getAdNetworkId()
                + ", ad network placement: " + getAdNetworkPlacement()
                + ", error kind: " + getErrorKind()
                + ", error reason: " + getErrorReason()
                + ", }";
    }
}
