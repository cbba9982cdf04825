/*
 * SDK-layer rewarded video event that also records a timeout duration.
 */
package com.ralvalor.sdk.adskit.rewardedvideo;

import androidx.annotation.NonNull;

public class RewardedVideoEventLayerSdkTimeout extends RewardedVideoEvent {

  private int timeoutDuration;

  public RewardedVideoEventLayerSdkTimeout(
          @RewardedVideoStatus int status,
          @NonNull String metaPlacement,
          int timeoutDuration
  ) {
    // Unlike the network timeout event, the status here is chosen by the caller rather than fixed,
    // and the duration is stored without a range check.
    super(status, metaPlacement);
    this.timeoutDuration = timeoutDuration;
  }

  public int getTimeoutDuration() {
    return timeoutDuration;
  }

  @Override
  public String toString() {
    return "RewardedVideoEventLayerSdkTimeout: {"
            + " status: " + getStatus()
            + ", metaPlacement: " + getMetaPlacement()
            + " timeoutDuration: " + timeoutDuration
            + " }";
  }

}
