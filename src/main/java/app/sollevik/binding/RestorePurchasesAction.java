/*
 * Click listener that logs an ad event for the presenter's current screen key and title, then
 * dispatches its ActionGroup through the screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.ActionGroup;
import app.sollevik.inflater.DebouncedClickListener;

public class RestorePurchasesAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final ActionGroup action;

    public RestorePurchasesAction(ActionBinder presenter, ActionGroup action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        presenter.resources.logAdEvent(presenter.screenKey, presenter.screenTitle);
        // The same final action instance is dispatched on every click, after the log call.
        presenter.screenModel.dispatch(action);
    }
}
