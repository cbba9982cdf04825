/*
 * Single-method callback handed a UserConsentEvent; implementable as a lambda.
 */
package com.ralvalor.sdk.adskit.consent;

public interface UserConsentListener {
    void onUserConsentEventReceived(UserConsentEvent event);
}
