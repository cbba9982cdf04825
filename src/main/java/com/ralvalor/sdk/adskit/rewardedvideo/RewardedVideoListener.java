/*
 * Single-method callback handed a RewardedVideoEvent; implementable as a lambda.
 */
package com.ralvalor.sdk.adskit.rewardedvideo;

public interface RewardedVideoListener {
    void onRewardedVideoEventReceived(RewardedVideoEvent event);
}
