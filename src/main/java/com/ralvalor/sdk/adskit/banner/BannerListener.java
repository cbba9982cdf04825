/*
 * Single-method callback handed a BannerEvent, so a lambda can implement it.
 */
package com.ralvalor.sdk.adskit.banner;

public interface BannerListener {
    void onBannerEventReceived(BannerEvent event);
}
