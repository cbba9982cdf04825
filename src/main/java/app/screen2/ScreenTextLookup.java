/*
 * Narrows ActionBinder.TextLookup so that resolve returns an InAppProduct for a key.
 */
package app.screen2;

import app.sollevik.binding.ActionBinder;
import ui.screen.model.InAppProduct;

public interface ScreenTextLookup extends ActionBinder.TextLookup
{
    /** {@inheritDoc} */
    @Override
    InAppProduct resolve(CharSequence key);
}
