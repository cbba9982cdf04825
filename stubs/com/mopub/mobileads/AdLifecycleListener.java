// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

public interface AdLifecycleListener {
    interface LoadListener {
        void onAdLoaded();

        void onAdLoadFailed(MoPubErrorCode errorCode);
    }

    interface InteractionListener {
        default void onAdFailed(MoPubErrorCode errorCode) {
        }

        default void onAdShown() {
        }

        default void onAdClicked() {
        }

        default void onAdImpression() {
        }

        default void onAdDismissed() {
        }

        default void onAdComplete(MoPubReward reward) {
        }

        default void onTimeout(int remainingTime) {
        }
    }
}
