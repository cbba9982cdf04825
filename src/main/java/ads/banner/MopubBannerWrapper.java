package ads.banner;

import android.content.Context;
import android.view.View;

import com.mopub.mobileads.MoPubView;
import com.ralvalor.sdk.adskit.AdsKitWrapper;
import com.ralvalor.sdk.adskit.internal.utils.LocalExtras;

import ads.format.AdFormat;

import java.util.Map;

/**
 * Implementation of {@link AdsKitWrapper.BannerManagerWrapper} for the Mopub
 * network module.
 *
 * <p>Wraps the internal {@link com.mopub.mobileads.MoPubView} implementation.
 */
public class MopubBannerWrapper implements AdsKitWrapper.BannerManagerWrapper {

  /**
   * Null until createView is called and again after destroy. Every method that uses the network
   * calls ensureViewCreated first.
   */
  public MoPubView mopubView;

  @Override
  public View createView(Context context) {
    // Each call replaces the stored view, and the other methods act only on the most recent one.
    final MoPubView mopubView =
        new MoPubView(context);
    this.mopubView = mopubView;
    return mopubView;
  }

  @Override
  public void setAdUnitId(final String adUnitId,
      final String adPlacement,
      final boolean isDebug) {
    ensureViewCreated();
    mopubView.setAdUnitId(adUnitId);
    // The extras are read, extended and written back, so entries already on the view are kept next
    // to the ones added here under "mopub".
    Map localExtras = mopubView.getLocalExtras();
    LocalExtras.addLocalExtras(localExtras, "mopub", adUnitId, adPlacement,
        AdFormat.BANNER, isDebug);
    mopubView.setLocalExtras(localExtras);
  }

  @Override
  public String getAdUnitId() {
    ensureViewCreated();
    return mopubView.getAdUnitId();
  }

  @Override
  public void loadAD() {
    ensureViewCreated();
    mopubView.loadAd();
  }

  @Override
  public void destroy() {
    // Calling destroy twice, or before createView, does nothing.
    if (mopubView == null) {
      return;
    }
    mopubView.destroy();
    mopubView = null;
  }

  /**
   * Ensures that the ad network view has been created with
   * {@link MopubBannerWrapper#createView(Context)} method.
   * <p/>
   * This method must be called in {@link AdsKitWrapper.BannerManagerWrapper}
   * methods that deal with the underlying ad network.
   */
  public final void ensureViewCreated() {
    if (mopubView == null) {
      throw new IllegalStateException(
          "No MopubView has been created. Call createView before this method.");
    }
  }
}
