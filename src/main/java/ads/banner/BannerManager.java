/*
 * Bundles the banner configuration, the consent manager and the banner wrapper into one holder,
 * plus a listener list; it has no behaviour beyond storing what the constructor receives.
 */
package ads.banner;

import com.ralvalor.sdk.adskit.AdsKitWrapper;
import com.ralvalor.sdk.adskit.banner.BannerListener;
import com.ralvalor.sdk.adskit.internal.consent.ConsentManager;

import ads.config.KeyValueConfig;

import java.util.ArrayList;
import java.util.List;

public class BannerManager implements BannerComponent {

  public final KeyValueConfig bannerConfig;
  public final ConsentManager consentManager;
  public final AdsKitWrapper.BannerManagerWrapper bannerManagerWrapper;
  /**
   * Starts empty and mutable; nothing in this class adds to it.
   */
  public final List<BannerListener> bannerListeners = new ArrayList<>();

  public BannerManager(KeyValueConfig bannerConfig,
      ConsentManager consentManager,
      AdsKitWrapper.BannerManagerWrapper bannerManager) {

    this.bannerConfig = bannerConfig;
    this.consentManager = consentManager;
    this.bannerManagerWrapper = bannerManager;
  }

}
