package com.ralvalor.sdk.adskit.internal.event;

import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.AdsKit.EventDelegate;
import com.ralvalor.sdk.adskit.banner.BannerEvent;
import com.ralvalor.sdk.adskit.banner.BannerListener;
import ads.banner.BannerManager;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;
import ads.mopub.rewardedvideo.RewardedVideoManager;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEvent;
import app.ads.interstitial.InterstitialController;
import com.ralvalor.sdk.adskit.nativead.NativeAdEvent;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEvent;

/**
 * Static entry point that routes ad events to AdsKit's managers; every report call requires
 * install first.
 */
public class InternalEventBridge {

    private static InternalEventBridge sInstance;

    public interface Delegate {
        // There aren't any methods for this delegate.
    }

    /**
     * Typed as the empty Delegate, but every report path casts it to AdsKit.EventDelegate, so any
     * other implementation fails with ClassCastException on the first report.
     */
    private final Delegate delegate;

    private void reportBannerEventInternal(@NonNull BannerEvent event) {
        // Listeners are called synchronously, in iteration order, on the reporting thread.
        for (BannerListener bannerListener : ((BannerManager) ((EventDelegate) delegate).adsKit.bannerManager).bannerListeners) {
            bannerListener.onBannerEventReceived(event);
        }
    }

    /**
     * Interstitial and rewarded video managers are cast to concrete classes here; the native ads
     * path needs no cast.
     */
    private void reportInterstitialEventInternal(@NonNull InterstitialEvent event) {
        ((InterstitialController) ((EventDelegate) delegate).adsKit.interstitialManager).dispatchEvent(event);
    }

    private void reportNativeAdEventInternal(@NonNull NativeAdEvent event) {
        ((EventDelegate) delegate).adsKit.nativeAdsManager.notifyNativeAdListeners(event);
    }

    private void reportRewardedVideoEventInternal(@NonNull RewardedVideoEvent event) {
        ((RewardedVideoManager) ((EventDelegate) delegate).adsKit.rewardedVideoManager).dispatchEvent(event);
    }

    private InternalEventBridge(@NonNull Delegate delegate) {
        Precondition.checkNotNull(delegate);
        this.delegate = delegate;
    }

    /**
     * Report methods call this first, so a missing install surfaces as IllegalStateException
     * instead of a NullPointerException.
     */
    private static void ensureInternalBridgeInstalled() {
        if (sInstance == null) {
            throw new IllegalStateException("No internal bridge found.");
        }
    }

    /**
     * Install this bridge by giving a delegate.
     *
     * @Note If you try to install a new bridge with a new Delegate, the method will replace
     * the old one.
     *
     * @param delegate The delegate that will be called if something needs to be delegated.
     */
    public static void install(@NonNull Delegate delegate) {
        Precondition.checkNotNull(delegate);

        // Replaces any previous instance without synchronization, so install before events start
        // arriving.
        sInstance = new InternalEventBridge(delegate);
    }

    /**
     * Report a Banner event.
     *
     * @param event The Banner event to report.
     */
    public static void reportBannerEvent(@NonNull BannerEvent event) {
        ensureInternalBridgeInstalled();
        sInstance.reportBannerEventInternal(event);
    }

    /**
     * Report an Interstitial event.
     *
     * @param event The Interstitial event to report.
     */
    public static void reportInterstitialEvent(@NonNull InterstitialEvent event) {
        ensureInternalBridgeInstalled();
        sInstance.reportInterstitialEventInternal(event);
    }

    /**
     * Report a Native ad event.
     *
     * @param event The event to report.
     */
    public static void reportNativeAdEvent(@NonNull NativeAdEvent event) {
        ensureInternalBridgeInstalled();
        sInstance.reportNativeAdEventInternal(event);
    }

    /**
     * Report a RewardedVideo event.
     *
     * @param event The RewardedVideo event to report.
     */
    public static void reportRewardedVideoEvent(@NonNull RewardedVideoEvent event) {
        ensureInternalBridgeInstalled();
        sInstance.reportRewardedVideoEventInternal(event);
    }

}
