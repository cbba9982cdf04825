/*
 * Click listener that logs a subscription for the current screen, with the action's text as the
 * detail, then dispatches its TextAction through the screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.TextAction;
import app.sollevik.inflater.DebouncedClickListener;

public class SkuPurchaseAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final TextAction action;

    public SkuPurchaseAction(ActionBinder presenter, TextAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        presenter.resources.logSubscription(presenter.screenKey, presenter.screenTitle, action.text);
        // The same final action instance is dispatched on every click, after the log call.
        presenter.screenModel.dispatch(action);
    }
}
