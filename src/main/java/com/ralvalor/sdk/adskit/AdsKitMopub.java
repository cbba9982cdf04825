/*
 * Sets up the MoPub SDK and the ad-format layers behind the AdsKitWrapper contract. initialize()
 * raises the initializing flag and installs a shared impression reporter on AttributeParser if
 * none exists. It then starts MoPub and creates the interstitial, rewarded video, banner and
 * consent wrappers. MoPub's completion listener works out whether consent must be asked, clears
 * the flag and notifies the caller. Consent moves two ways: MoPub status changes are saved into
 * the ConsentManager, and a change reported by the consent wrapper clears the ask-consent flag.
 * The four wrapper getters return null until initialize() has run.
 */
package com.ralvalor.sdk.adskit;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.ralvalor.sdk.adskit.consent.UserConsentEvent;
import com.ralvalor.sdk.adskit.ilrd.ILRDListener;
import com.ralvalor.sdk.adskit.internal.consent.ConsentActivity;
import com.ralvalor.sdk.adskit.internal.consent.ConsentManager;
import com.ralvalor.sdk.adskit.internal.consent.ConsentModule;

import ads.banner.AttributeParser;
import ads.banner.MopubBannerWrapper;
import ads.consent.MopubConsentWrapper;
import ads.impression.ImpressionReporter;
import ads.impression.MopubImpressionReporter;
import ads.mopub.interstitial.MopubInterstitialManager;
import ads.mopub.rewardedvideo.MopubRewardedVideoManager;
import ui.resources.StringResources;

/**
 * AdsKitMopub initializes Mopub SDK and registers all interfaces.
 */
@Keep
public class AdsKitMopub implements AdsKitWrapper {

    /**
     * Expose the interstitial manager wrapper
     */
    @Nullable
    private MopubInterstitialManager interstitialManagerWrapperMopub;

    /**
     * Expose the rewarded video manager wrapper
     */
    @Nullable
    private RewardedVideoManagerWrapper rewardedVideoManagerWrapper;

    /**
     * Expose the banner manager wrapper
     */
    @Nullable
    private BannerManagerWrapper bannerManagerWrapper;

    /**
     * Expose the consent wrapper
     */
    @Nullable
    private ConsentWrapper consentWrapper;

    /**
     * Expose the ILRD manager
     */
    private ImpressionReporter ilrdManager;

    /**
     * True from the first line of initialize() until MoPub's completion listener runs; false
     * before initialize() is ever called.
     */
    private boolean isInitializing;

    /**
     * Set from updateConsentState() when MoPub finishes initializing and reset to false by the
     * consent wrapper listener; false until then.
     */
    private boolean shouldAskUserContent = false;

    /**
     * The format wrappers and the consent subscription are set up right after MoPub.initializeSdk
     * returns, without waiting for the completion listener. addILRDListener and removeILRDListener
     * need this method to have run first, because ilrdManager is only assigned here.
     */
    @Override
    public void initialize(Application application, String mediationId, final InitializationCallback callback) {
        isInitializing = true;
        // The reporter lives in a static field on AttributeParser, so a second initialize() reuses
        // the same reporter and keeps the listeners already added to it.
        if (AttributeParser.impressionReporter == null) {
            AttributeParser.impressionReporter = new MopubImpressionReporter("5.15.0");
        }
        ImpressionReporter impressionReporter = AttributeParser.impressionReporter;
        if (impressionReporter == null) {
            throw new IllegalStateException("Must call init() before calling this method");
        }
        ilrdManager = impressionReporter;

        // MoPub SDK initialization

        final SdkConfiguration mopubConfig = new SdkConfiguration.Builder(mediationId).build();
        // Consent is worked out before isInitializing is cleared and before the caller is told, so
        // shouldAskUserConsent() already holds the result inside onInitializationFinished. If
        // updateConsentState() throws, the flag stays true and the callback is not invoked.
        MoPub.initializeSdk(application, mopubConfig, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                shouldAskUserContent = updateConsentState();
                isInitializing = false;
                callback.onInitializationFinished();
            }
        });

        // Interstitial Layer initialization

        interstitialManagerWrapperMopub = new MopubInterstitialManager();

        // Rewarded Video Layer initialization

        rewardedVideoManagerWrapper = new MopubRewardedVideoManager(mopubConfig);

        // Banner Layer initialization

        bannerManagerWrapper = new MopubBannerWrapper();

        // Consent Layer initialization

        consentWrapper = new MopubConsentWrapper();
        // Any consent change reported through the wrapper ends the need to prompt, whatever the
        // answer.
        consentWrapper.setListener(createConsentWrapperListener());
        // The subscription only happens when MoPub already returns a personal info manager here;
        // otherwise later MoPub status changes do not reach the ConsentManager.
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
        if (personalInfoManager != null) {
            personalInfoManager.subscribeConsentStatusChangeListener(createConsentStatusChangeListener());
        }
    }

    @Override
    public boolean isInitializing() {
        return isInitializing;
    }

    /**
     * The contains check keeps one entry per listener, so adding the same listener twice has no
     * extra effect.
     */
    @Override
    public void addILRDListener(ILRDListener listener) {
        MopubImpressionReporter impressionReporter = (MopubImpressionReporter) ilrdManager;
        if (!impressionReporter.listeners.contains(listener)) {
            impressionReporter.listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    @Override
    public void removeILRDListener(ILRDListener listener) {
        ((MopubImpressionReporter) ilrdManager).listeners.remove(listener);
    }

    @Nullable
    @Override
    public InterstitialManagerWrapper getInterstitialManagerWrapper() {
        return interstitialManagerWrapperMopub;
    }

    @Nullable
    @Override
    public RewardedVideoManagerWrapper getRewardedVideoManagerWrapper() {
        return rewardedVideoManagerWrapper;
    }

    @Nullable
    @Override
    public BannerManagerWrapper getBannerManagerWrapper() {
        return bannerManagerWrapper;
    }

    @Nullable
    @Override
    public ConsentWrapper getConsentWrapper() {
        return consentWrapper;
    }

    @Override
    public boolean shouldAskUserConsent() {
        return shouldAskUserContent;
    }

    /**
     * Opens the consent screen with the localized consent text taken from the given context's
     * resources.
     */
    @Override
    public void showConsentActivity(Context context) {
        ConsentActivity.startActivity(context, context.getString(StringResources.mwm_adskit_consent_content));
    }

    // Consent //

    @NonNull
    private ConsentWrapper.Listener createConsentWrapperListener() {
        // Any reported value, granted, refused or null, clears the flag.
        return new ConsentWrapper.Listener() {
            @Override
            public void onUserConsentChanged(Boolean hasGrantedConsent) {
                AdsKitMopub.this.shouldAskUserContent = false;
            }
        };
    }

    @NonNull
    private ConsentStatusChangeListener createConsentStatusChangeListener() {
        // Only canCollectPersonalInformation is kept; the old and new statuses are ignored, and
        // the boolean is saved on every change.
        return new ConsentStatusChangeListener() {
            @Override
            public void onConsentStateChange(@NonNull ConsentStatus oldConsentStatus,
                                             @NonNull ConsentStatus newConsentStatus,
                                             boolean canCollectPersonalInformation) {
                ConsentManager consentManager = ConsentModule.provideConsentManager();
                consentManager.saveStatus(canCollectPersonalInformation);
            }
        };
    }

    /**
     * Update the consent state from the MoPub personal information manager.
     *
     * @return true if the consent dialog has to be shown, otherwise false.
     */
    private boolean updateConsentState() {
        // The checks run in a fixed order and the first match wins. Example: GDPR applies, status
        // DNT, so false is saved and no dialog is needed. Example: GDPR applies, a saved status of
        // true and a MoPub status that is not EXPLICIT_YES, so event 4 is sent, consent is granted
        // to MoPub and the method returns false. Only a GDPR user with no saved consent, for whom
        // MoPub wants the dialog, yields true.
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();

        if (personalInfoManager == null) {
            throw new IllegalStateException("MoPub personal information isn't initialized");
        }

        ConsentManager consentManager = ConsentModule.provideConsentManager();
        // The result can be null when MoPub cannot tell, and the next check treats null the same
        // as false.
        Boolean gdprApplies = personalInfoManager.gdprApplies();

        // GDPR doesn't apply: save whatever MoPub allows.
        if (gdprApplies == null || gdprApplies == Boolean.FALSE) {
            // Stores MoPub's own decision so that the ConsentManager matches it.
            consentManager.saveStatus(MoPub.canCollectPersonalInformation());
            consentManager.notifyUserConsentListeners(new UserConsentEvent(5));
            return false;
        }

        ConsentStatus consentStatus = personalInfoManager.getPersonalInfoConsentStatus();
        if (consentStatus == ConsentStatus.DNT) {
            consentManager.saveStatus(false);
            consentManager.notifyUserConsentListeners(new UserConsentEvent(5));
            return false;
        }

        // Otherwise we can apply the consent saved.
        if (consentManager.getStatus()) {
            // Listeners hear the saved consent before MoPub is brought in line with it.
            consentManager.notifyUserConsentListeners(new UserConsentEvent(4));
            // grantConsent() is only called if the status isn't already "explicit yes".
            if (consentStatus != ConsentStatus.EXPLICIT_YES) {
                personalInfoManager.grantConsent();
            }
            return false;
        }

        // No saved consent, so the consent dialog is asked for if MoPub requires it.
        if (personalInfoManager.shouldShowConsentDialog()) {
            // No listener is notified on this path; the outcome is left until the user answers the
            // dialog.
            return true;
        }

        // Reached when GDPR applies, nothing is saved and MoPub does not require the dialog.
        consentManager.notifyUserConsentListeners(new UserConsentEvent(5));
        return false;
    }
}
