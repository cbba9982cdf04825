// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL(1), NETWORK_TIMEOUT(2), UNSPECIFIED(3);

    private final int intCode;

    MoPubErrorCode(int intCode) {
        this.intCode = intCode;
    }

    public int getIntCode() {
        return intCode;
    }
}
