/*
 * Rewarded video event for the network layer, carrying both the network's id and placement and the
 * mediation id and placement the ad came through, on top of status and meta placement. The network
 * error and timeout events extend it, fixing the status and adding their own fields.
 */
package com.ralvalor.sdk.adskit.rewardedvideo;

import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

public class RewardedVideoEventLayerAdNetwork extends RewardedVideoEvent {

  private final String adNetworkId;
  private final String adNetworkPlacement;
  private final String adMediationId;
  private final String adMediationPlacement;

  /**
   * Parameters run network id, network placement, then mediation id and mediation placement;
   * subclasses pass them in that order, so swapping two adjacent strings would still compile but
   * mix up the fields.
   */
  public RewardedVideoEventLayerAdNetwork(
          @RewardedVideoStatus int status,
          @NonNull String metaPlacement,
          @NonNull String adNetworkId,
          @NonNull String adNetworkPlacement,
          @NonNull String adMediationId,
          @NonNull String adMediationPlacement
  ) {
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

  public @NonNull String getAdMediationId() {
    return adMediationId;
  }

  public @NonNull String getAdMediationPlacement() {
    return adMediationPlacement;
  }

  public @NonNull String getAdNetworkId() {
    return adNetworkId;
  }

  public @NonNull String getAdNetworkPlacement() {
    return adNetworkPlacement;
  }

  @Override
  public String toString() {
    // Prints the mediation fields before the network fields, the reverse of the constructor's
    // parameter order.
    return "RewardedVideoEventLayerAdNetwork: {"
            + " status: " + getStatus()
            + ", metaPlacement: " + getMetaPlacement()
            + ", ad mediation id: " + getAdMediationId()
            + ", ad mediation placement: " + getAdMediationPlacement()
            + ", ad network id: " + getAdNetworkId()
            + ", ad network placement: " + getAdNetworkPlacement()
            + " }";
  }

}
