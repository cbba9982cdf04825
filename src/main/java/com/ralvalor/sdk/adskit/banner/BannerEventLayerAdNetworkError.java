/*
 * Banner error event for a failed ad network call, adding an error kind and an error reason to the
 * network and mediation identifiers. Its status is always AD_NETWORK_ERROR, since the constructor
 * takes no status argument. The two new strings go through Precondition.checkNotNull after the
 * parent has checked its own fields.
 */
package com.ralvalor.sdk.adskit.banner;

import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

public class BannerEventLayerAdNetworkError extends BannerEventLayerAdNetwork {

    @NonNull
    private final String errorKind;

    @NonNull
    private final String errorReason;

    public BannerEventLayerAdNetworkError(@NonNull String metaPlacement,
                                          @NonNull String adNetworkId,
                                          @NonNull String adNetworkPlacement,
                                          @NonNull String adMediationId,
                                          @NonNull String adMediationPlacement,
                                          @NonNull String errorKind,
                                          @NonNull String errorReason) {
        // Passing AD_NETWORK_ERROR here means getStatus() always returns 3005 for this class,
        // whatever the caller intends.
        super(BannerEvent.AD_NETWORK_ERROR, metaPlacement, adNetworkId, adNetworkPlacement, adMediationId, adMediationPlacement);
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

    /**
     * Lists every parent field in the same order as the parent, then the error kind and reason.
     */
    @Override
    public String toString() {
        return "BannerEventLayerAdNetworkError: {" +
                " status: " + getStatus() +
                ", metaPlacement: " + getMetaPlacement() +
                ", ad mediation id: " + getAdMediationId() +
                ", ad mediation placement: " + getAdMediationPlacement() +
                ", ad network id: " + getAdNetworkId() +
                ", ad network placement: " + getAdNetworkPlacement() +
                ", error kind: " + getErrorKind() +
                ", error reason: " + getErrorReason() +
                ", }";
    }
}
