package com.ralvalor.sdk.adskit.rewardedvideo;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Base of all rewarded video events. The status code's thousands digit gives the emitting layer:
 * 1xxx SDK, 2xxx mediation, 3xxx network. Network codes start at 3001, not 3000.
 */
public abstract class RewardedVideoEvent {

  /** A rewarded video ad is requested to be shown. Emitted by SDK layer. */
  public static final int AD_SDK_SHOW = 1000;
  /** The rewarded video ad timed out. Emitted by SDK layer. */
  public static final int AD_SDK_TIMEOUT = 1001;
  /** The rewarded video ad is completed. Emitted by SDK layer. */
  public static final int AD_SDK_COMPLETED = 1002;
  /** The rewarded video ad is force reloaded. Emitted by SDK layer. */
  public static final int AD_SDK_FORCE_RELOAD = 1003;

  /** A rewarded video ad is requested to be loaded. Emitted by mediation layer. */
  public static final int AD_MEDIATION_LOAD = 2000;
  /** The rewarded video ad is loaded. Emitted by mediation layer. */
  public static final int AD_MEDIATION_LOAD_SUCCESS = 2001;
  /** The rewarded video ad failed to load. Emitted by mediation layer. */
  public static final int AD_MEDIATION_LOAD_FAIL = 2002;
  /** The rewarded video ad is started. Emitted by mediation layer. */
  public static final int AD_MEDIATION_STARTED = 2003;
  /** The rewarded video ad is tried to be displayed. Emitted by mediation layer. */
  public static final int AD_MEDIATION_TRY_TO_DISPLAY = 2004;

  /** A rewarded video ad is loading. Emitted by network layer. */
  public static final int AD_NETWORK_LOAD = 3001;
  /** The rewarded video ad is shown. Emitted by network layer. */
  public static final int AD_NETWORK_SHOWN = 3002;
  /** The rewarded video ad is completed. Emitted by network layer. */
  public static final int AD_NETWORK_COMPLETED = 3003;
  /** The rewarded video ad timed out. Emitted by network layer. */
  public static final int AD_NETWORK_TIMEOUT = 3004;
  /** The rewarded video ad failed. Emitted by network layer. */
  public static final int AD_NETWORK_ERROR = 3005;


  private final String metaPlacement;
  private final int status;

  /**
   * The status is not checked at run time. The annotation only lets lint flag values outside the
   * list below. A null metaPlacement is rejected.
   */
  public RewardedVideoEvent(
          @RewardedVideoStatus int status,
          @NonNull String metaPlacement
  ) {
    Precondition.checkNotNull(metaPlacement);
    this.status = status;
    this.metaPlacement = metaPlacement;
  }

  public @NonNull String getMetaPlacement() {
    return metaPlacement;
  }

  public int getStatus() {
    return status;
  }

  @Override
  public String toString() {
    return "RewardedVideoEvent: {"
            + " status: " + getStatus()
            + ", metaPlacement: " + getMetaPlacement()
            + " }";
  }

  /**
   * Allowed values of a rewarded video event status
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({
          // Source retention means this list exists only for lint. A new status constant must be
          // added here as well, or lint will flag its use.
          AD_SDK_SHOW,
          AD_SDK_TIMEOUT,
          AD_SDK_COMPLETED,
          AD_SDK_FORCE_RELOAD,
          AD_MEDIATION_LOAD,
          AD_MEDIATION_LOAD_SUCCESS,
          AD_MEDIATION_LOAD_FAIL,
          AD_MEDIATION_STARTED,
          AD_MEDIATION_TRY_TO_DISPLAY,
          AD_NETWORK_LOAD,
          AD_NETWORK_SHOWN,
          AD_NETWORK_COMPLETED,
          AD_NETWORK_TIMEOUT,
          AD_NETWORK_ERROR
  })
  public @interface RewardedVideoStatus {
  }

}
