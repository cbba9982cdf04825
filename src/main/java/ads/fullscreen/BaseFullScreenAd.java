package ads.fullscreen;

import android.content.Context;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdData;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.ralvalor.sdk.adskit.internal.event.InternalEventBridge;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEventLayerAdNetwork;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEventLayerAdNetworkError;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerAdNetwork;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerAdNetworkError;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerAdNetworkTimeout;

import ads.format.AdFormat;

/**
 * Base class for interstitial and rewarded video ads loaded through MoPub,
 * reporting their events to the ads kit.
 */
public abstract class BaseFullScreenAd extends BaseAd {

  public static final String UNKNOWN_AD_NETWORK_PLACEMENT = "unknown";

  /**
   * Deprecated
   *
   * @return The ad network unit used for this ad
   */
  @Override
  @Deprecated
  public final String getAdNetworkId() {
    // Falls back to "unknown" when the subclass gives no placement, so this never returns null.
    String networkPlacement = getAdNetworkPlacement();
    return networkPlacement == null ? UNKNOWN_AD_NETWORK_PLACEMENT :
        networkPlacement;
  }

  /**
   * @return The ad network placement used for this ad
   */
  public abstract String getAdNetworkPlacement();

  /**
   * @return The ad network name used for this ad
   */
  public abstract String getAdNetworkName();

  /**
   * These are set in load from AdData. Report methods called before that send these initial
   * values.
   */
  private String adMediationId = "";
  private String adMediationPlacement = "";
  private String metaPlacement = "";
  /**
   * Null until load runs. While it is null, or holds any format other than interstitial or
   * rewarded video, every report method sends nothing.
   */
  private AdFormat mwmAdType = null;

  /**
   * Loads the ad with a load listener that reports load failures.
   *
   * @param context Context which should be use for this ad
   * @param loadListener Callback which you can use for catching ad result
   * @param adData Configuration for the ad
   */
  @Override
  public void internalLoad(Context context,
      AdLifecycleListener.LoadListener loadListener,
      AdData adData) throws Exception {

    // Unlike the banner base class, a successful load is not reported here. Only load failures
    // reach the kit.
    super.internalLoad(context,
        createAdLifecycleListenerLoadListener(loadListener), adData);
  }

  /**
   * Shows the ad with an interaction listener that reports the ad events.
   *
   * @param interactionListener Callback which you can use for receiving ad
   * events
   */
  @Override
  public void internalShow(
      AdLifecycleListener.InteractionListener interactionListener) {
    // Wrapped so the kit is told about shown, completed, failed and timeout events before, or
    // instead of, forwarding.
    super.internalShow(
        createAdLifecycleListenerInteractionListener(interactionListener));
  }

  // region AdLifecycleListener factories

  /**
   * Create a listener that reports load failures to the SDK and forwards the
   * load result.
   *
   * @param listener Listener to be use to notify the MoPub SDK about the ad status
   * @return AdLifecycleListener.LoadListener listener which will be used
   */
  private AdLifecycleListener.LoadListener createAdLifecycleListenerLoadListener(
      final AdLifecycleListener.LoadListener listener) {

    return new AdLifecycleListener.LoadListener() {

      // Load success is forwarded with no kit event.
      @Override public void onAdLoaded() {
        listener.onAdLoaded();
      }

      @Override public void onAdLoadFailed(MoPubErrorCode moPubErrorCode) {
        reportError(moPubErrorCode);
        listener.onAdLoadFailed(moPubErrorCode);
      }
    };
  }

  /**
   * Create a listener to report the ad status to the SDK: shown, completed,
   * failed when showing the ad and timeouts
   *
   * @param listener Listener to be use to notify the MoPub SDK about the ad status
   * @return AdLifecycleListener.InteractionListener listener which will be used
   */
  private AdLifecycleListener.InteractionListener createAdLifecycleListenerInteractionListener(
      final AdLifecycleListener.InteractionListener listener) {
    return new AdLifecycleListener.InteractionListener() {
      @Override public void onAdImpression() {
        listener.onAdImpression();
      }

      // The kit event is sent before forwarding, so it goes out even if the forwarded call throws.
      @Override public void onAdFailed(MoPubErrorCode moPubErrorCode) {
        reportError(moPubErrorCode);
        listener.onAdFailed(moPubErrorCode);
      }

      @Override public void onAdShown() {
        reportShown();
        listener.onAdShown();
      }

      @Override public void onAdClicked() {
        listener.onAdClicked();
      }

      // reportCompleted emits an event only for rewarded video. An interstitial completion reaches
      // MoPub with no kit event.
      @Override public void onAdComplete(MoPubReward moPubReward) {
        reportCompleted();
        listener.onAdComplete(moPubReward);
      }

      // Dismissal, impression and click events are forwarded with no kit event.
      @Override public void onAdDismissed() {
        listener.onAdDismissed();
      }

      // Timeouts are reported to the kit but not forwarded to the MoPub listener. Only rewarded
      // video produces an event.
      @Override public void onTimeout(int remainingTime) {
        reportTimeout(remainingTime);
      }
    };
  }
  // endregion

  // region SDK callbacks
  public void reportLoading() {
    // Interstitial and rewarded video use separate event classes and bridge methods, but both send
    // the same code here. Any other format sends nothing.
    if (mwmAdType == AdFormat.INTERSTITIAL) {
      InterstitialEventLayerAdNetwork eventLayerAdNetwork =
          new InterstitialEventLayerAdNetwork(
              3001, metaPlacement,
              this.getAdNetworkName(), this.getAdNetworkPlacement(),
              adMediationId, adMediationPlacement);
      InternalEventBridge.reportInterstitialEvent(eventLayerAdNetwork);
    } else if (mwmAdType == AdFormat.REWARDED_VIDEO) {

      RewardedVideoEventLayerAdNetwork eventLayerAdNetwork =
          new RewardedVideoEventLayerAdNetwork(
              3001, metaPlacement,
              this.getAdNetworkName(), this.getAdNetworkPlacement(),
              adMediationId, adMediationPlacement);
      InternalEventBridge.reportRewardedVideoEvent(eventLayerAdNetwork);
    }
  }

  private void reportShown() {
    // Same branching as reportLoading, but with a different event code.
    if (mwmAdType == AdFormat.INTERSTITIAL) {
      InterstitialEventLayerAdNetwork eventLayerAdNetwork =
          new InterstitialEventLayerAdNetwork(
              3002, metaPlacement,
              this.getAdNetworkName(), this.getAdNetworkPlacement(),
              adMediationId, adMediationPlacement);
      InternalEventBridge.reportInterstitialEvent(eventLayerAdNetwork);
    } else if (mwmAdType == AdFormat.REWARDED_VIDEO) {

      RewardedVideoEventLayerAdNetwork eventLayerAdNetwork =
          new RewardedVideoEventLayerAdNetwork(
              3002, metaPlacement,
              this.getAdNetworkName(), this.getAdNetworkPlacement(),
              adMediationId, adMediationPlacement);
      InternalEventBridge.reportRewardedVideoEvent(eventLayerAdNetwork);
    }
  }

  private void reportCompleted() {

    // Only rewarded video has a completion event. An interstitial sends nothing here.
    if (mwmAdType == AdFormat.REWARDED_VIDEO) {

      RewardedVideoEventLayerAdNetwork eventLayerAdNetwork =
          new RewardedVideoEventLayerAdNetwork(
              3003,
              metaPlacement, this.getAdNetworkName(),
              this.getAdNetworkPlacement(), adMediationId,
              adMediationPlacement);
      InternalEventBridge.reportRewardedVideoEvent(eventLayerAdNetwork);
    }
  }

  private void reportError(MoPubErrorCode moPubErrorCode) {

    String errorName = moPubErrorCode.name();
    String errorDescription = moPubErrorCode.toString();

    // Errors are reported for both formats, each with the enum name and its toString text.
    if (mwmAdType == AdFormat.INTERSTITIAL) {
      InterstitialEventLayerAdNetworkError eventLayerAdNetwork =
          new InterstitialEventLayerAdNetworkError(metaPlacement,
              this.getAdNetworkName(), this.getAdNetworkPlacement(),
              adMediationId, adMediationPlacement, errorName, errorDescription);
      InternalEventBridge.reportInterstitialEvent(eventLayerAdNetwork);
    } else if (mwmAdType == AdFormat.REWARDED_VIDEO) {
      RewardedVideoEventLayerAdNetworkError eventLayerAdNetwork =
          new RewardedVideoEventLayerAdNetworkError(metaPlacement,
              this.getAdNetworkName(), this.getAdNetworkPlacement(),
              adMediationId, adMediationPlacement, errorName, errorDescription);
      InternalEventBridge.reportRewardedVideoEvent(eventLayerAdNetwork);
    }
  }

  private void reportTimeout(int remainingTime) {
    // Only rewarded video reports timeouts. remainingTime is passed to the event unchanged.
    if (mwmAdType == AdFormat.REWARDED_VIDEO) {
      RewardedVideoEventLayerAdNetworkTimeout eventLayerAdNetwork =
          new RewardedVideoEventLayerAdNetworkTimeout(metaPlacement,
              this.getAdNetworkName(), this.getAdNetworkPlacement(),
              adMediationId, adMediationPlacement, remainingTime);
      InternalEventBridge.reportRewardedVideoEvent(eventLayerAdNetwork);
    }
  }

  // endregion

  // region Content
  @Override public final void load(Context context, AdData adData) {
    // The mediation data and format are captured before loadFullScreen runs, because mwmAdType
    // decides which events fire during and after the load. This method is final, so subclasses
    // implement loadFullScreen instead.
    this.adMediationId = adData.getMediationId();
    this.adMediationPlacement = adData.getMediationPlacement();
    this.metaPlacement = adData.getMetaPlacement();
    this.mwmAdType = adData.getMwmAdType();
    loadFullScreen(context, adData);
  }

  /**
   * Implement this method to handle loading an ad.
   */
  public abstract void loadFullScreen(Context context,
      AdData adData);

  // endregion

}
