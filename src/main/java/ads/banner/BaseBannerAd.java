package ads.banner;

import android.content.Context;

import com.mopub.mobileads.AdData;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.ralvalor.sdk.adskit.banner.BannerEventLayerAdNetwork;
import com.ralvalor.sdk.adskit.banner.BannerEventLayerAdNetworkError;
import com.ralvalor.sdk.adskit.internal.event.InternalEventBridge;

/**
 * Base class for banner ads loaded through MoPub, reporting the banner events
 * to the ads kit.
 */
public abstract class BaseBannerAd extends BaseAd {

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
   * Loads the ad with a load listener that reports the load result.
   *
   * @param context Context which should be use for this ad
   * @param loadListener Callback which you can use for catching ad result
   * @param adData Configuration for the ad
   */
  @Override
  public void internalLoad(Context context,
      AdLifecycleListener.LoadListener loadListener,
      AdData adData) throws Exception {

    // The caller's listener is wrapped so the ads kit sees the load result before MoPub does.
    super.internalLoad(context,
        createAdLifecycleListenerLoadListener(loadListener), adData);
  }

  /**
   * Shows the ad with an interaction listener that reports show failures.
   *
   * @param interactionListener Callback which you can use for receiving ad
   * events
   */
  @Override public void internalShow(
      AdLifecycleListener.InteractionListener interactionListener) {
    // Wrapped so that show failures are reported to the ads kit before being forwarded.
    super.internalShow(
        createAdLifecycleListenerInteractionListener(interactionListener));
  }

  // region AdLifecycleListener factories

  /**
   * Create a listener to send some status of the ad like: loaded, failed to load
   * to the Ad Network after load the ads.
   *
   * @param listener Listener to be use to notify the MoPub SDK about the ad
   * status
   * @return AdLifecycleListener.LoadListener listener which will be used
   */
  private AdLifecycleListener.LoadListener createAdLifecycleListenerLoadListener(
      final AdLifecycleListener.LoadListener listener) {
    return new AdLifecycleListener.LoadListener() {

      @Override public void onAdLoaded() {
        // The kit event is sent before forwarding, so it goes out even if the forwarded call
        // throws.
        reportLoaded();
        listener.onAdLoaded();
      }

      @Override public void onAdLoadFailed(MoPubErrorCode moPubErrorCode) {
        reportFailed(moPubErrorCode);
        listener.onAdLoadFailed(moPubErrorCode);
      }
    };
  }

  /**
   * Create a listener that reports failures when showing the ad to the SDK and
   * forwards the interaction events.
   *
   * @param listener Listener to be use to notify the MoPub SDK about the ad
   * status
   * @return AdLifecycleListener.InteractionListener listener which will be used
   */
  private AdLifecycleListener.InteractionListener createAdLifecycleListenerInteractionListener(
      final AdLifecycleListener.InteractionListener listener) {

    return new AdLifecycleListener.InteractionListener() {

      // Impression, shown and click events are forwarded with no kit event. Only failures are
      // reported on the show path.
      @Override public void onAdImpression() {
        listener.onAdImpression();
      }

      @Override public void onAdFailed(MoPubErrorCode moPubErrorCode) {
        reportFailed(moPubErrorCode);
        listener.onAdFailed(moPubErrorCode);
      }

      @Override public void onAdShown() {
        listener.onAdShown();
      }

      @Override public void onAdClicked() {
        listener.onAdClicked();
      }

    };
  }
  // endregion

  // region SDK callbacks
  public void reportLoading() {
    // This differs from reportLoaded only in the event code it sends.
    BannerEventLayerAdNetwork eventLayerAdNetwork =
        new BannerEventLayerAdNetwork(3001,
            metaPlacement, this.getAdNetworkName(),
            this.getAdNetworkPlacement(), adMediationId, adMediationPlacement);
    InternalEventBridge.reportBannerEvent(eventLayerAdNetwork);
  }

  public void reportLoaded() {
    BannerEventLayerAdNetwork eventLayerAdNetwork =
        new BannerEventLayerAdNetwork(3002,
            metaPlacement, this.getAdNetworkName(),
            this.getAdNetworkPlacement(), adMediationId, adMediationPlacement);
    InternalEventBridge.reportBannerEvent(eventLayerAdNetwork);
  }

  public void reportFailed(MoPubErrorCode moPubErrorCode) {

    // name() is fixed by the enum constant, while toString() may differ from it, so both are sent.
    String errorName = moPubErrorCode.name();
    String errorDescription = moPubErrorCode.toString();

    BannerEventLayerAdNetworkError eventLayerAdNetwork =
        new BannerEventLayerAdNetworkError(metaPlacement,
            this.getAdNetworkName(), this.getAdNetworkPlacement(),
            adMediationId, adMediationPlacement, errorName, errorDescription);
    InternalEventBridge.reportBannerEvent(eventLayerAdNetwork);
  }
  // endregion

  // region Content
  @Override public final void load(Context context, AdData adData) {
    // The mediation data is captured before loadBanner runs, so events reported during the
    // subclass load carry this ad's values. This method is final, so subclasses cannot skip this
    // step and implement loadBanner instead.
    this.adMediationId = adData.getMediationId();
    this.adMediationPlacement = adData.getMediationPlacement();
    this.metaPlacement = adData.getMetaPlacement();
    loadBanner(context, adData);
  }

  /**
   * Implement this method to handle loading an ad.
   */
  public abstract void loadBanner(Context context,
      AdData adData);

  // endregion

}
