/*
 * Implements ConsentManager with empty bodies. Listeners are neither kept nor called, saveStatus
 * discards its value, and getStatus always reports false, that is, no consent.
 */
package com.ralvalor.sdk.adskit.internal.consent;

import com.ralvalor.sdk.adskit.consent.UserConsentEvent;
import com.ralvalor.sdk.adskit.consent.UserConsentListener;

/**
 * Consent manager of the fake native ads: no consent, nothing stored, nobody told.
 */
public class ConsentManagerNoOp implements ConsentManager {

    @Override
    public void addUserConsentListener(UserConsentListener listener) {}

    @Override
    public void removeUserConsentListener(UserConsentListener listener) {}

    @Override
    public boolean getStatus() {
        // Constant false, whatever saveStatus received before.
        return false;
    }

    @Override
    public void notifyUserConsentListeners(UserConsentEvent event) {}

    @Override
    public void saveStatus(boolean hasConsent) {}
}
