/*
 * Click listener that treats its action's name as a SKU and resolves it through the presenter's
 * text lookup. It then logs a product view with that product and the presenter's activity, and
 * dispatches the NamedAction.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.NamedAction;
import app.sollevik.inflater.DebouncedClickListener;
import ui.screen.model.InAppProduct;

public class SkuDetailsAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final NamedAction action;

    public SkuDetailsAction(ActionBinder presenter, NamedAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        String sku = action.name;
        InAppProduct product = presenter.textLookup.resolve(sku);
        if (product == null) {
            // An unresolved SKU throws IllegalStateException before logging, so the action is
            // never dispatched for it.
            throw new IllegalStateException("Not found in app or subscription. Sku: " + sku);
        }
        presenter.resources.logProductView(presenter.screenKey, presenter.screenTitle, presenter.activity, product);
        // The resolved product is used only for the log; the action is dispatched as is.
        presenter.screenModel.dispatch(action);
    }
}
