/*
 * Wraps one non-null consent manager so other components can reach it through a single final
 * field.
 */
package ads.consent;

import com.ralvalor.sdk.adskit.internal.consent.ConsentManager;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

/** Holds the consent manager of the consent subsystem. */
public class ConsentModule implements ConsentComponent {

  public final ConsentManager consentManager;

  public ConsentModule(ConsentManager consentManager) {
    // Fails fast here so the final field is never null.
    Precondition.checkNotNull(consentManager);
    this.consentManager = consentManager;
  }

}
