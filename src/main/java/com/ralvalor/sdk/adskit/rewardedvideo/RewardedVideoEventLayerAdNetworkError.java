/*
 * Network-layer rewarded video event for a failure, adding an error kind and an error reason, both
 * plain strings, to the fields of RewardedVideoEventLayerAdNetwork.
 */
package com.ralvalor.sdk.adskit.rewardedvideo;

import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

public class RewardedVideoEventLayerAdNetworkError extends RewardedVideoEventLayerAdNetwork {

  private final String errorKind;
  private final String errorReason;

  public RewardedVideoEventLayerAdNetworkError(
          @NonNull String metaPlacement,
          @NonNull String adNetworkId,
          @NonNull String adNetworkPlacement,
          @NonNull String adMediationId,
          @NonNull String adMediationPlacement,
          @NonNull String errorKind,
          @NonNull String errorReason
  ) {
    // Status is fixed to AD_NETWORK_ERROR, so callers cannot pass one; the superclass checks the
    // four network and mediation strings and the base class checks metaPlacement before the error
    // fields are checked here.
    super(AD_NETWORK_ERROR, metaPlacement, adNetworkId, adNetworkPlacement, adMediationId, adMediationPlacement);
    Precondition.checkNotNull(errorKind);
    Precondition.checkNotNull(errorReason);
    this.errorKind = errorKind;
    this.errorReason = errorReason;
  }

  public @NonNull String getErrorKind() {
    return errorKind;
  }

  public @NonNull String getErrorReason() {
    return errorReason;
  }

  @Override
  public String toString() {
    // Lists the inherited fields first, then the error kind and reason.
    return "RewardedVideoEventLayerAdNetworkError: {"
            + " status: " + getStatus()
            + ", metaPlacement: " + getMetaPlacement()
            + ", ad mediation id: " + getAdMediationId()
            + ", ad mediation placement: " + getAdMediationPlacement()
            + ", ad network id: " + getAdNetworkId()
            + ", ad network placement: " + getAdNetworkPlacement()
            + ", error kind: " + getErrorKind()
            + ", error reason: " + getErrorReason()
            + ", }";
  }

}
