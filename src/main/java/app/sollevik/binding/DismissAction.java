/*
 * Click listener that logs a skip for the current screen key and title, then forwards its
 * CounterAction to the presenter's screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.CounterAction;
import app.sollevik.inflater.DebouncedClickListener;

public class DismissAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final CounterAction action;

    public DismissAction(ActionBinder presenter, CounterAction action) {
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
