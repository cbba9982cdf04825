// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// The project's ad-network adapters read which mediation and meta placement an ad was requested for.
package com.mopub.mobileads;

import ads.format.AdFormat;

public class AdData {
    private final String mediationId;
    private final String mediationPlacement;
    private final String metaPlacement;
    private final AdFormat mwmAdType;

    public AdData(String mediationId, String mediationPlacement, String metaPlacement, AdFormat mwmAdType) {
        this.mediationId = mediationId;
        this.mediationPlacement = mediationPlacement;
        this.metaPlacement = metaPlacement;
        this.mwmAdType = mwmAdType;
    }

    public String getMediationId() {
        return mediationId;
    }

    public String getMediationPlacement() {
        return mediationPlacement;
    }

    public String getMetaPlacement() {
        return metaPlacement;
    }

    public AdFormat getMwmAdType() {
        return mwmAdType;
    }
}
