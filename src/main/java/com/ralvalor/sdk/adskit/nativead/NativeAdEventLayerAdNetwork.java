/*
 * Immutable event for something that happened to a native ad at the ad network layer. It adds the
 * mediation and ad network ids and placements to the status and meta placement held by
 * NativeAdEvent. The constructor hands status and meta placement to the base class, passes each of
 * the four extra strings to Precondition.checkNotNull, then stores them. The getters and toString
 * only read these final fields.
 */
package com.ralvalor.sdk.adskit.nativead;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

/**
 * NativeAd Ad Network layer {@link NativeAdEvent}.
 *
 * @see NativeAdEvent
 */
@SuppressWarnings({"WeakerAccess", "unused"}) // Public API.
public class NativeAdEventLayerAdNetwork extends NativeAdEvent {

    private final String adMediationId;
    private final String adMediationPlacement;
    private final String adNetworkId;
    private final String adNetworkPlacement;

    // Parameters come in network-then-mediation order, unlike the field declarations; all four are
    // Strings, so swapping two arguments still compiles and would silently mislabel the event.
    public NativeAdEventLayerAdNetwork(
            @NativeAdsStatus final int status,
            final String metaPlacement,
            final String adNetworkId,
            final String adNetworkPlacement,
            final String adMediationId,
            final String adMediationPlacement) {
        // Java requires the base call first, so the meta placement check in NativeAdEvent runs
        // before the four checks below.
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

    /**
     * Get the mediation meta id.
     */
    public String getAdMediationId() { return adMediationId; }

    /**
     * Get the mediation meta placement id.
     */
    public String getAdMediationPlacement() { return adMediationPlacement; }

    /**
     * Get the Ad Network id.
     */
    public String getAdNetworkId() {
        return adNetworkId;
    }

    /**
     * Get the ad Network placement id.
     */
    public String getAdNetworkPlacement() {
        return adNetworkPlacement;
    }

    @Override
    public String toString() {
        return "NativeAdEventLayerAdNetwork: { status: " + getStatus() + ", metaPlacement: " + getMetaPlacement() +
                ", ad mediation id: " + getAdMediationId() + ", ad mediation placement: " + getAdMediationPlacement() +
                ", ad network id: " + getAdNetworkId() + ", ad network placement: " + getAdNetworkPlacement() +
                " }";
    }
}
