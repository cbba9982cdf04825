/*
 * Click listener that logs a skip for the presenter's current screen key and title, then
 * dispatches its RangeAction through the screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.RangeAction;
import app.sollevik.inflater.DebouncedClickListener;

public class CancelAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final RangeAction action;

    public CancelAction(ActionBinder presenter, RangeAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        presenter.resources.logSkip(presenter.screenKey, presenter.screenTitle);
        // The same final action instance is dispatched on every click.
        presenter.screenModel.dispatch(action);
    }
}
