package com.ralvalor.sdk.adskit.internal.consent;

import com.ralvalor.sdk.adskit.consent.UserConsentEvent;
import com.ralvalor.sdk.adskit.consent.UserConsentListener;

/**
 * Stores the user's consent to personalized ads and tells the consent listeners.
 */
public interface ConsentManager {

    void addUserConsentListener(UserConsentListener listener);

    void removeUserConsentListener(UserConsentListener listener);

    /**
     * @return true if the user gave his consent.
     */
    boolean getStatus();

    void notifyUserConsentListeners(UserConsentEvent event);

    void saveStatus(boolean hasConsent);
}
