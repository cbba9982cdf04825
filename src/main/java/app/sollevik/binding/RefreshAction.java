/*
 * Click listener that logs a registration for the presenter's current screen key and title, then
 * dispatches its CountedListContent action through the screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.CountedListContent;
import app.sollevik.inflater.DebouncedClickListener;

public class RefreshAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final CountedListContent action;

    public RefreshAction(ActionBinder presenter, CountedListContent action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        presenter.resources.logRegister(presenter.screenKey, presenter.screenTitle);
        // The same final action instance is dispatched on every click, after the log call.
        presenter.screenModel.dispatch(action);
    }
}
