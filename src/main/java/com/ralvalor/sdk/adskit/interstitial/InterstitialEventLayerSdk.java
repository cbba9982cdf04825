/*
 * SDK-layer interstitial event that adds nothing beyond the base status and meta placement, apart
 * from its own toString label.
 */
package com.ralvalor.sdk.adskit.interstitial;

import androidx.annotation.NonNull;

public class InterstitialEventLayerSdk extends InterstitialEvent {

    public InterstitialEventLayerSdk(@InterstitialStatus int status,
                                     @NonNull String metaPlacement) {
        super(status, metaPlacement);
    }

    @NonNull
    @Override
    public String toString() {
        return "InterstitialEventLayerSdk: { status: " + getStatus()
                + ", metaPlacement: " + getMetaPlacement()
                + " }";
    }
}
