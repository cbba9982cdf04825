/*
 * Contract for native-ad management: it maps a meta placement to a mediation placement, which may
 * be null, and it keeps a set of listeners that notifyNativeAdListeners broadcasts to.
 */
package com.ralvalor.sdk.adskit.internal.nativead;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.sdk.adskit.nativead.NativeAdEvent;
import com.ralvalor.sdk.adskit.nativead.NativeAdListener;

@Keep
public interface NativeAdsManager {

    @Nullable
    String getMediationPlacement(@NonNull String metaPlacement);

    void addNativeAdListener(@NonNull NativeAdListener listener);

    void removeNativeAdListener(@NonNull NativeAdListener listener);

    void notifyNativeAdListeners(@NonNull NativeAdEvent event);
}
