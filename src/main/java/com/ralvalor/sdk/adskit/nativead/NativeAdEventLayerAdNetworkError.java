/*
 * Error variant of the ad network event: it always reports status AD_NETWORK_ERROR and adds an
 * error kind and an error reason string. Construction runs the parent's checks on the placement
 * and id arguments, then checks and stores the two error strings. toString lists every inherited
 * value followed by these two.
 */
package com.ralvalor.sdk.adskit.nativead;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

/**
 * NativeAd Ad Network Error layer {@link NativeAdEvent}.
 *
 * @see NativeAdEventLayerAdNetwork
 */
@SuppressWarnings({"WeakerAccess", "unused"}) // Public API.
public class NativeAdEventLayerAdNetworkError extends NativeAdEventLayerAdNetwork {

    private final String errorKind;
    private final String errorReason;

    // Arguments after metaPlacement are forwarded in the same network-then-mediation order the
    // parent constructor expects.
    public NativeAdEventLayerAdNetworkError(
            final String metaPlacement,
            final String adNetworkId,
            final String adNetworkPlacement,
            final String adMediationId,
            final String adMediationPlacement,
            final String errorKind,
            final String errorReason) {
        // Status is not a parameter here; fixing it to AD_NETWORK_ERROR (3003) keeps getStatus
        // consistent with the error fields for every instance.
        super(AD_NETWORK_ERROR, metaPlacement, adNetworkId, adNetworkPlacement, adMediationId, adMediationPlacement);
        Precondition.checkNotNull(errorKind);
        Precondition.checkNotNull(errorReason);

        this.errorKind = errorKind;
        this.errorReason = errorReason;
    }

    /**
     * Get the error kind.
     */
    public String getErrorKind() {
        return errorKind;
    }

    /**
     * Get the error reason.
     */
    public String getErrorReason() {
        return errorReason;
    }

    @Override
    public String toString() {
        return "NativeAdEventLayerAdNetworkError: { status: " + getStatus() + ", metaPlacement: " + getMetaPlacement() +
                ", ad mediation id: " + getAdMediationId() + ", ad mediation placement: " + getAdMediationPlacement() +
                ", ad network id: " + getAdNetworkId() + ", ad network placement: " + getAdNetworkPlacement() +
                ", error kind: " + getErrorKind() + ", error reason: " + getErrorReason() +
                ", }";
    }
}
