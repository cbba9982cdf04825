/*
 * SDK-layer rewarded video event holding only a status and a meta placement; it adds a toString
 * naming this class, so log output shows which layer emitted it.
 */
package com.ralvalor.sdk.adskit.rewardedvideo;

import androidx.annotation.NonNull;

public class RewardedVideoEventLayerSdk extends RewardedVideoEvent {
  public RewardedVideoEventLayerSdk(
          @RewardedVideoStatus int status,
          @NonNull String metaPlacement
  ) {
    super(status, metaPlacement);
  }

  @Override
  public String toString() {
    return "RewardedVideoEventLayerSdk: {"
            + " status: " + getStatus()
            + ", metaPlacement: " + getMetaPlacement()
            + " }";
  }

}
