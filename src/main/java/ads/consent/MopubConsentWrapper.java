/*
 * Forwards grant and revoke requests to MoPub's personal info manager, then tells at most one
 * optional listener the new consent value: true after a grant, false after a revoke.
 */
package ads.consent;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.ralvalor.sdk.adskit.AdsKitWrapper;

/**
 * Implementation of {@link AdsKitWrapper.ConsentWrapper} for the Mopub ad
 * network module.
 *
 * <p>Wraps the internal {@link MoPub} implementation.
 */
public class MopubConsentWrapper implements AdsKitWrapper.ConsentWrapper {

  /**
   * Obtained once when the wrapper is constructed and reused by every grant and revoke.
   */
  public PersonalInfoManager personalInfoManager = MoPub
      .getPersonalInformationManager();
  public Listener listener = null;

  @Override public void grandConsent() {
    personalInfoManager.grantConsent();

    if (listener != null) {
      listener.onUserConsentChanged(true);
    }
  }

  @Override public void revokeConsent() {
    personalInfoManager.revokeConsent();

    if (listener != null) {
      listener.onUserConsentChanged(false);
    }
  }

  /**
   * A new listener replaces the previous one, and passing null stops notifications.
   */
  @Override public void setListener(final Listener listener) {
    this.listener = listener;
  }
}
