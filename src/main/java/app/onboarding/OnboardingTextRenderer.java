/*
 * Resolves text to an InAppProduct by asking the owning OnboardingManager's tracker, reading that
 * field afresh on each call.
 */
package app.onboarding;

import ui.screen.model.InAppProduct;

public class OnboardingTextRenderer implements TextRenderer {
   public final OnboardingManager owner;

   public OnboardingTextRenderer(OnboardingManager owner) {
      this.owner = owner;
   }

   @Override
   public InAppProduct resolve(CharSequence text) {
       return this.owner.tracker.findProduct(text);
   }
}
