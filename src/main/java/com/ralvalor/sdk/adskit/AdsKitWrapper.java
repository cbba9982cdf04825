/*
 * Declares the contract an ad mediation backend fulfils: initialize with a callback, then hand out
 * per-format wrappers for interstitials, rewarded videos, banners and consent, register
 * impression-level revenue listeners and prompt for consent. Each format wrapper reports its
 * outcomes through its own nested Listener, given with setListener. The getters are nullable, so
 * callers must handle a missing wrapper, as happens in AdsKitMopub before initialize runs.
 */
package com.ralvalor.sdk.adskit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.sdk.adskit.ilrd.ILRDListener;

import java.util.Set;

/**
 * Define the ads kit wrapper interface.
 */
@Keep
public interface AdsKitWrapper {

    /**
     * AdsKitMopub calls this from MoPub's completion listener, after shouldAskUserConsent() has
     * been updated and isInitializing() has turned false.
     */
    @Keep
    interface InitializationCallback {
        void onInitializationFinished();
    }

    @Keep
    interface InterstitialManagerWrapper {

        @Keep
        interface Listener {
            void onInterstitialLoaded();

            void onInterstitialFailed();

            void onInterstitialShown(String metaPlacement);

            void onInterstitialClicked();

            void onInterstitialDismissed(String metaPlacement);
        }

        void setListener(@NonNull Listener listener);

        boolean showInterstitial(@NonNull Activity activity,
                                 @NonNull String metaPlacement,
                                 @NonNull String keyWord);

        boolean loadInterstitial(@NonNull Activity activity,
                                 @NonNull String metaPlacement,
                                 @NonNull String mediationPlacement,
                                 @NonNull String keyWord,
                                 boolean hasUserConsent);

        boolean loadingPlacementsContainsKey(@NonNull String key);

        /**
         * Activity lifecycle hooks, so the manager can follow the activities it serves.
         */
        void onActivityCreated(@NonNull Activity activity);

        void onActivityDestroyed(@NonNull Activity activity);
    }

    @Keep
    interface RewardedVideoManagerWrapper {

        @Keep
        interface Listener {

            void onRewardedVideoStarted(String metaPlacement);

            void onRewardedVideoCompleted(Set<String> metaPlacements);

            void onRewardedVideoLoadSuccess(String metaPlacement);

            void onRewardedVideoLoadFailure(String metaPlacement, int errorCode);
        }

        void setListener(@NonNull Listener listener);

        boolean loadRewardedVideo(@NonNull String metaPlacement,
                                  @NonNull String placement,
                                  boolean withMediation);

        boolean showRewardedVideo(@NonNull String metaPlacement, @NonNull String keyWord);

        boolean hasRewardedVideo(String metaPlacement);

        void onActivityCreated(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    @Keep
    interface BannerManagerWrapper {

        /**
         * BannerContainer passes the mediation placement found for metaPlacement in the banner
         * configuration, along with the ConsentManager's current status.
         */
        void setAdUnitId(@NonNull String mediationId, @NonNull String metaPlacement, boolean hasUserConsent);

        /**
         * BannerContainer reads null as "no placement set" and refuses to show the banner.
         */
        String getAdUnitId();

        /**
         * BannerContainer calls this once per container and adds the result to fill it.
         */
        View createView(Context context);

        /**
         * BannerContainer calls this after making the view visible, and only once getAdUnitId() is
         * non-null.
         */
        void loadAD();

        void destroy();
    }

    @Keep
    interface ConsentWrapper {

        @Keep
        interface Listener {
            /**
             * The value is boxed, so it may be null; AdsKitMopub ignores the value and only reacts
             * to the call.
             */
            void onUserConsentChanged(Boolean hasGrantedConsent);
        }

        void setListener(@NonNull Listener listener);

        void grandConsent();

        void revokeConsent();
    }

    /**
     * Completion is signalled through the callback rather than on return, so other calls should
     * check isInitializing().
     */
    void initialize(Application application, String mopubId, InitializationCallback callback);

    @Nullable
    InterstitialManagerWrapper getInterstitialManagerWrapper();

    @Nullable
    RewardedVideoManagerWrapper getRewardedVideoManagerWrapper();

    @Nullable
    BannerManagerWrapper getBannerManagerWrapper();

    @Nullable
    ConsentWrapper getConsentWrapper();

    boolean isInitializing();

    void addILRDListener(ILRDListener ilrdListener);

    void removeILRDListener(ILRDListener ilrdListener);

    /**
     * Meaningful only once initialization has finished, since the answer is computed at that
     * point.
     */
    boolean shouldAskUserConsent();

    void showConsentActivity(Context context);
}
