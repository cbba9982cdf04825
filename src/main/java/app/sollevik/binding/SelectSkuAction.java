/*
 * Click listener that turns its action's label into an analytics Product, logs it as a tag for the
 * current screen, then dispatches the LabelAction. The kind of product depends on the label's
 * prefix. A SKU that cannot be resolved throws before logging or dispatch happen.
 */
package app.sollevik.binding;

import android.view.View;

import java.util.Objects;

import app.action.LabelAction;
import app.sollevik.inflater.DebouncedClickListener;
import ui.screen.model.InAppProduct;
import ui.screen.model.Analytics.EmptyProduct;
import ui.screen.model.Analytics.PriceProduct;
import ui.screen.model.Analytics.Product;

public class SelectSkuAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final LabelAction action;

    public SelectSkuAction(ActionBinder presenter, LabelAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        String label = action.label;
        ActionBinder.TextLookup textLookup = presenter.textLookup;
        // Built before logging, so any exception from the lookup stops both the log and the
        // dispatch.
        Product product = getProductForTag(label,textLookup);
        presenter.resources.logTag(presenter.screenKey, presenter.screenTitle, product);
        presenter.screenModel.dispatch(action);
    }

    // "select_sku:" tags carry a SKU whose price is looked up; "no_sku" selects nothing.
    private Product getProductForTag(String text, ActionBinder.TextLookup textLookup) {
        String tag = "select_sku:";
        // A null label fails fast with NullPointerException, so nothing is logged or dispatched.
        text = Objects.requireNonNull(text, "Object can not be null");
        // A label without the prefix, e.g. "promo", becomes a plain Product carrying the whole
        // label.
        if (!text.startsWith(tag)) {
            return new Product(text);
        }
        // Strips the prefix, e.g. "select_sku:premium" yields sku "premium". replaceFirst treats
        // the tag as a regex, and this tag holds no special characters.
        String sku = text.replaceFirst(tag, "");
        if ("no_sku".equals(sku)) {
            return new EmptyProduct(text, null);
        }
        InAppProduct product = textLookup.resolve(sku);
        if (product == null) {
            // Throwing here aborts the click, so a label naming an unknown SKU is neither logged
            // nor dispatched.
            throw new IllegalStateException("InApp or Subs not found for sku: " + sku);
        }
        // The priced product keeps the full label as its text, next to the bare SKU, currency code
        // and float price.
        return new PriceProduct(text, sku, product.currencyCode, product.priceFloat, null);
    }
}
