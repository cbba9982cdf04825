/*
 * Adapts the ActionHandler into a PriceAction.PriceResolver: each price text is passed to the
 * handler's textResolver.createLogger and its InAppProduct returned unchanged.
 */
package app.action.handler;

import app.action.PriceAction;
import ui.screen.model.InAppProduct;

public class PriceTextResolver implements PriceAction.PriceResolver {

    public final ActionHandler handler;

    public PriceTextResolver(ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public InAppProduct resolve(CharSequence priceText) {
        return this.handler.textResolver.createLogger(priceText);
    }
}
