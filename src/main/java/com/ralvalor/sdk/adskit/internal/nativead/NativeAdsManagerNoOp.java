package com.ralvalor.sdk.adskit.internal.nativead;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.sdk.adskit.nativead.NativeAdEvent;
import com.ralvalor.sdk.adskit.nativead.NativeAdListener;

@Keep
public class NativeAdsManagerNoOp implements NativeAdsManager {

    @Nullable
    @Override
    public String getMediationPlacement(@NonNull String metaPlacement) {
        // Returns a non-null placeholder by prefixing the meta placement; for example, "home"
        // becomes "a-dummy-mediation-placement-home".
        return "a-dummy-mediation-placement-" + metaPlacement;
    }

    @Override
    public void addNativeAdListener(@NonNull NativeAdListener listener) {}

    @Override
    public void removeNativeAdListener(@NonNull NativeAdListener listener) {}

    @Override
    public void notifyNativeAdListeners(@NonNull NativeAdEvent event) {}
}
