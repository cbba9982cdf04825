/*
 * Adapts the presenter's text lookup to PriceAction.PriceResolver so price resolution goes through
 * the presenter.
 */
package app.sollevik.binding;

import app.action.PriceAction;
import ui.screen.model.InAppProduct;

public class SkuLookup implements PriceAction.PriceResolver {

    public final ActionBinder presenter;

    public SkuLookup(ActionBinder presenter) {
        this.presenter = presenter;
    }

    @Override
    public InAppProduct resolve(CharSequence text) {
        // Reads presenter.textLookup on each call rather than capturing it at construction, and
        // returns a null result unchanged.
        return presenter.textLookup.resolve(text);
    }
}
