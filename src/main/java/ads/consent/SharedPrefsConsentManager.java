/*
 * Keeps the user's consent flag in private shared preferences under the key is_user_agree, caches
 * it in memory, and pushes each saved change to the ad network consent wrapper. The constructor
 * reads the stored flag, which defaults to false on first run, so getStatus answers without
 * touching preferences. Listeners are kept in a list without duplicates and are only called by
 * notifyUserConsentListeners, in registration order.
 */
package ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalor.sdk.adskit.AdsKitWrapper;
import com.ralvalor.sdk.adskit.consent.UserConsentEvent;
import com.ralvalor.sdk.adskit.consent.UserConsentListener;
import com.ralvalor.sdk.adskit.internal.consent.ConsentManager;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ConsentManager} using {@link SharedPreferences} to store the user
 * consent and forwarding consent changes to the consent wrapper.
 */
public class SharedPrefsConsentManager implements ConsentManager {

  public final List<UserConsentListener> listeners;
  public final AdsKitWrapper.ConsentWrapper consentWrapper;
  public final SharedPreferences preferences;
  public boolean consentGiven;

  public SharedPrefsConsentManager(
      Context context,
      AdsKitWrapper.ConsentWrapper consentWrapper) {

        Precondition.checkNotNull(context);
        Precondition.checkNotNull(consentWrapper);

    this.consentWrapper = consentWrapper;
    this.listeners = new ArrayList<>();
    this.preferences = context
        .getSharedPreferences("mwm_adskit_sdk_consent", Context.MODE_PRIVATE);

    this.consentGiven = preferences.getBoolean("is_user_agree", false);
  }

  /** {@inheritDoc} */
  @Override public void addUserConsentListener(UserConsentListener listener) {
    Precondition.checkNotNull(listener);

    // Keeps each listener at most once, compared with equals, so registering twice does not cause
    // a second notification.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  /** {@inheritDoc} */
  @Override public boolean getStatus() {
    return this.consentGiven;
  }

  /** {@inheritDoc} */
  @Override public void notifyUserConsentListeners(UserConsentEvent event) {
    for (int i = 0; i < listeners.size(); ++i) {
      listeners.get(i).onUserConsentEventReceived(event);
    }
  }

  /** {@inheritDoc} */
  @Override public void removeUserConsentListener(UserConsentListener listener) {
    // Removing a listener that was never registered leaves the list unchanged.
    listeners.remove(listener);
  }

  /** {@inheritDoc} */
  @Override public void saveStatus(boolean hasConsent) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("is_user_agree", hasConsent);
    // apply writes asynchronously, so the value may reach disk after this method returns;
    // getStatus reads the in-memory flag set below instead.
    editor.apply();

    if (hasConsent) {
      consentWrapper.grandConsent();
    } else {
      consentWrapper.revokeConsent();
    }

    consentGiven = hasConsent;
  }
}
