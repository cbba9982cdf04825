/*
 * Holds a process-wide ConsentManager backed by SharedPrefsConsentManager. init creates it once,
 * and later init calls are ignored even when they pass a different context or wrapper.
 * provideConsentManager returns that instance and throws if init has not run, which
 * ConsentActivity depends on.
 */
package com.ralvalor.sdk.adskit.internal.consent;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.AdsKitWrapper;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

import ads.consent.SharedPrefsConsentManager;

@Keep
public final class ConsentModule {

    /**
     * Stays null until the first init call and is never reset afterward.
     */
    private static ConsentManager consentManager = null;

    public static void init(@NonNull Context context, @NonNull AdsKitWrapper.ConsentWrapper wrapper) {
        Precondition.checkNotNull(context);
        Precondition.checkNotNull(wrapper);

        if (consentManager != null) {
            // Already initialized, nothing to do.
            return;
        }

        consentManager = new SharedPrefsConsentManager(context, wrapper);
    }

    @NonNull
    public static ConsentManager provideConsentManager() {
        if (consentManager == null) {
            throw new IllegalStateException("Must call init(Context) before calling this method");
        }
        return consentManager;
    }
}
