/*
 * Rewarded video event for the mediation layer, adding a mediation id and a mediation placement to
 * the status and meta placement kept by RewardedVideoEvent. Every field is final and set in the
 * constructor, and toString lists all four values.
 */
package com.ralvalor.sdk.adskit.rewardedvideo;

import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

public class RewardedVideoEventLayerAdMediation extends RewardedVideoEvent {

  private final String adMediationId;
  private final String adMediationPlacement;

  public RewardedVideoEventLayerAdMediation(
          @RewardedVideoStatus int status,
          @NonNull String metaPlacement,
          @NonNull String adMediationId,
          @NonNull String adMediationPlacement
  ) {
    // The base constructor checks metaPlacement but not status, and the status annotation is
    // source-only, so any int is accepted at runtime, not only the AD_MEDIATION_* codes.
    super(status, metaPlacement);
    Precondition.checkNotNull(adMediationId);
    Precondition.checkNotNull(adMediationPlacement);
    this.adMediationId = adMediationId;
    this.adMediationPlacement = adMediationPlacement;
  }

  public @NonNull String getAdMediationId() {
    return adMediationId;
  }

  public @NonNull String getAdMediationPlacement() {
    return adMediationPlacement;
  }

  @Override
  public String toString() {
    return "RewardedVideoEventLayerAdMediation: {"
            + " status: " + getStatus()
            + ", metaPlacement: " + getMetaPlacement()
            + ", ad mediation id: " + getAdMediationId()
            + ", ad mediation placement: " + getAdMediationPlacement()
            + " }";
  }

}
