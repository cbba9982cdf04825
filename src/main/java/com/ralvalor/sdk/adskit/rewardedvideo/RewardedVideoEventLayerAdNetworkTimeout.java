/*
 * Network-layer rewarded video event for a timeout, recording the timeout duration alongside the
 * network and mediation fields of RewardedVideoEventLayerAdNetwork.
 */
package com.ralvalor.sdk.adskit.rewardedvideo;

import androidx.annotation.NonNull;

public class RewardedVideoEventLayerAdNetworkTimeout extends RewardedVideoEventLayerAdNetwork {

  private int timeoutDuration;

  public RewardedVideoEventLayerAdNetworkTimeout(
          @NonNull String metaPlacement,
          @NonNull String adNetworkId,
          @NonNull String adNetworkPlacement,
          @NonNull String adMediationId,
          @NonNull String adMediationPlacement,
          int timeoutDuration
  ) {
    // Status is fixed to AD_NETWORK_TIMEOUT; timeoutDuration is a primitive with no range check,
    // so zero or negative values are stored as given.
    super(AD_NETWORK_TIMEOUT, metaPlacement, adNetworkId, adNetworkPlacement, adMediationId, adMediationPlacement);
    this.timeoutDuration = timeoutDuration;
  }

  public int getTimeoutDuration() {
    return timeoutDuration;
  }

  @Override
  public String toString() {
    // The duration comes last, after all inherited fields.
    return "RewardedVideoEventLayerAdNetworkTimeout: {"
            + " status: " + getStatus()
            + ", metaPlacement: " + getMetaPlacement()
            + ", ad mediation id: " + getAdMediationId()
            + ", ad mediation placement: " + getAdMediationPlacement()
            + ", ad network id: " + getAdNetworkId()
            + ", ad network placement: " + getAdNetworkPlacement()
            + ", timeout duration: " + getTimeoutDuration()
            + " }";
  }

}
