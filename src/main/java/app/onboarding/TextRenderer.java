/*
 * Redeclares TextLookup.resolve with an InAppProduct result; OnboardingTextRenderer implements it.
 */
package app.onboarding;

import app.sollevik.binding.ActionBinder.TextLookup;
import ui.screen.model.InAppProduct;

public interface TextRenderer extends TextLookup {
   @Override
   InAppProduct resolve(CharSequence text);
}
