/*
 * Single-method callback handed a NativeAdEvent, so a lambda can implement it.
 */
package com.ralvalor.sdk.adskit.nativead;

public interface NativeAdListener {
    void onNativeAdEventReceived(NativeAdEvent event);
}
