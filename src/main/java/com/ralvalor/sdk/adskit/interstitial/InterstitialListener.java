/*
 * Single-method callback handed an InterstitialEvent; implementable as a lambda.
 */
package com.ralvalor.sdk.adskit.interstitial;

public interface InterstitialListener {
    void onInterstitialEventReceived(InterstitialEvent event);
}
