/*
 * Adapts an ad network's native-ad callbacks onto a CustomEventNativeListener. wrap reads the
 * mediation id, mediation placement and meta placement from localExtras once and builds a
 * ReportingNativeAdListener. That listener reports loading, failure and impression events through
 * InternalEventBridge, which throws IllegalStateException if no bridge is installed. It forwards
 * load results and failures to the wrapped listener. wrapSilently forwards the same results
 * without reporting anything. AddOn supplies the network name and placement that each report
 * carries.
 */
package com.ralvalor.sdk.adskit.internal.nativead;

import androidx.annotation.NonNull;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.CustomEventNative.CustomEventNativeListener;
import com.mopub.nativeads.NativeErrorCode;
import com.ralvalor.sdk.adskit.internal.event.InternalEventBridge;
import com.ralvalor.sdk.adskit.internal.utils.LocalExtras;
import com.ralvalor.sdk.adskit.nativead.NativeAdEventLayerAdNetwork;
import com.ralvalor.sdk.adskit.nativead.NativeAdEventLayerAdNetworkError;

import java.util.Map;

public class CustomEventNativeAdListenerWrapper {

    public static NativeAdListener wrap(final @NonNull CustomEventNativeListener listener,
                                        final @NonNull Map<String, Object> localExtras,
                                        final @NonNull AddOn addOn) {
        // The three values are captured at wrap time, so later changes to localExtras have no
        // effect on events from this listener.
        final String adMediationId = LocalExtras.extractAdMediationId(localExtras);
        final String adMediationPlacement = LocalExtras.extractAdMediationPlacement(localExtras);
        final String metaPlacement = LocalExtras.extractMetaPlacement(localExtras);

        return new ReportingNativeAdListener(listener, adMediationId, adMediationPlacement, metaPlacement, addOn);
    }

    public static NativeAdListener wrapSilently(final @NonNull CustomEventNativeListener listener) {
        // Only failure and load callbacks reach the wrapped listener, so in this silent variant
        // loading and impression calls have no effect at all.
        return new NativeAdListener() {

            @Override
            public void onNativeAdLoading() {
                //not reporting to SDK
            }

            @Override
            public void onNativeAdFailed(@NonNull NativeErrorCode errorCode) {
                //not reporting to SDK
                listener.onNativeAdFailed(errorCode);
            }

            @Override
            public void onNativeAdLoaded(@NonNull BaseNativeAd nativeAd) {
                //not reporting to SDK
                listener.onNativeAdLoaded(nativeAd);
            }

            @Override
            public void onNativeAdImpression() {
                //not reporting to SDK
            }
        };
    }

    /**
     * Adds loading and impression callbacks to the two result callbacks of
     * CustomEventNativeListener, so a single object can serve both reporting and forwarding.
     */
    public interface NativeAdListener extends CustomEventNativeListener {
        /**
         * Ad will try to load.
         */
        void onNativeAdLoading();

        /**
         * Ad has failed to load.
         *
         * @param errorCode The reason for the error.
         */
        @Override
        void onNativeAdFailed(@NonNull NativeErrorCode errorCode);

        /**
         * Ad has successfully loaded.
         *
         * @param nativeAd An object containing the assets available from this ad.
         */
        @Override
        void onNativeAdLoaded(@NonNull BaseNativeAd nativeAd);

        /**
         * Ad is about to be shown.
         */
        void onNativeAdImpression();
    }

    /**
     * Reports to the SDK event bridge and forwards to the wrapped listener, with a different mix
     * for each callback: loading and impression are only reported, failure is reported and then
     * forwarded, and a successful load is only forwarded.
     */
    public static class ReportingNativeAdListener implements NativeAdListener {

        public final CustomEventNativeListener listener;
        public final String adMediationId;
        public final String adMediationPlacement;
        public final String metaPlacement;
        public final AddOn addOn;

        public ReportingNativeAdListener(CustomEventNativeListener listener,
                                         String adMediationId,
                                         String adMediationPlacement,
                                         String metaPlacement,
                                         AddOn addOn) {

            this.listener = listener;
            this.adMediationId = adMediationId;
            this.adMediationPlacement = adMediationPlacement;
            this.metaPlacement = metaPlacement;
            this.addOn = addOn;
        }

        @Override
        public void onNativeAdLoading() {
            // 3001: native ad loading event type
            InternalEventBridge.reportNativeAdEvent(new NativeAdEventLayerAdNetwork(
                    3001,
                    metaPlacement,
                    addOn.getAdNetworkName(),
                    addOn.getAdNetworkPlacement(),
                    adMediationId,
                    adMediationPlacement));
        }

        @Override
        public void onNativeAdFailed(@NonNull NativeErrorCode errorCode) {
            // The error event carries both the enum constant name and the toString text of the
            // error code.
            InternalEventBridge.reportNativeAdEvent(new NativeAdEventLayerAdNetworkError(
                    metaPlacement,
                    addOn.getAdNetworkName(),
                    addOn.getAdNetworkPlacement(),
                    adMediationId,
                    adMediationPlacement,
                    errorCode.name(),
                    errorCode.toString()));

            // Forwarding happens after the report, so if the bridge is not installed the throw
            // stops the wrapped listener from ever hearing of the failure.
            listener.onNativeAdFailed(errorCode);
        }

        @Override
        public void onNativeAdLoaded(@NonNull BaseNativeAd nativeAd) {
            // A successful load produces no SDK event here; only the loading and impression
            // callbacks report.
            listener.onNativeAdLoaded(nativeAd);
        }

        @Override
        public void onNativeAdImpression() {
            // 3002: native ad impression event type
            InternalEventBridge.reportNativeAdEvent(new NativeAdEventLayerAdNetwork(
                    3002,
                    metaPlacement,
                    addOn.getAdNetworkName(),
                    addOn.getAdNetworkPlacement(),
                    adMediationId,
                    adMediationPlacement));
        }
    }

    public interface AddOn {

        String UNKNOWN_AD_NETWORK_PLACEMENT = "unknown";

        @NonNull
        String getAdNetworkName();

        @NonNull
        String getAdNetworkPlacement();
    }
}
