/*
 * Banner event that adds the ad network's id and placement and the mediation layer's id and
 * placement to the base status and meta placement. The base constructor checks metaPlacement
 * first, then each of the four identifiers goes through Precondition.checkNotNull before any field
 * is assigned. All fields are final and set only in the constructor, so an instance never changes
 * after creation. toString extends the base format with the mediation and network values, which
 * keeps log output for this event self-contained.
 */
package com.ralvalor.sdk.adskit.banner;

import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

public class BannerEventLayerAdNetwork extends BannerEvent {

    @NonNull
    private final String adNetworkId;

    @NonNull
    private final String adNetworkPlacement;

    @NonNull
    private final String adMediationId;

    @NonNull
    private final String adMediationPlacement;

    public BannerEventLayerAdNetwork(@BannerStatus int status,
                                     @NonNull String metaPlacement,
                                     @NonNull String adNetworkId,
                                     @NonNull String adNetworkPlacement,
                                     @NonNull String adMediationId,
                                     @NonNull String adMediationPlacement) {
        // The base class handles status and metaPlacement, so only the four new identifiers need
        // checking here.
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
     * Builds on the base format, listing mediation values before network values.
     */
    @Override
    public String toString() {
        return "BannerEventLayerAdNetwork: {" +
                " status: " + getStatus() +
                ", metaPlacement: " + getMetaPlacement() +
                ", ad mediation id: " + getAdMediationId() +
                ", ad mediation placement: " + getAdMediationPlacement() +
                ", ad network id: " + getAdNetworkId() +
                ", ad network placement: " + getAdNetworkPlacement() +
                " }";
    }
}
