// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
package com.mopub.common;

public final class MoPubReward {
    private final String label;
    private final int amount;

    private MoPubReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    public static MoPubReward success(String label, int amount) {
        return new MoPubReward(label, amount);
    }

    public String getLabel() {
        return label;
    }

    public int getAmount() {
        return amount;
    }
}
