/*
 * Click listener that dispatches its ListAction to the presenter's screen model and only
 * afterwards logs a return for the current screen.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.ListAction;
import app.sollevik.inflater.DebouncedClickListener;

public class ContinueAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final ListAction action;

    public ContinueAction(ActionBinder presenter, ListAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        presenter.screenModel.dispatch(action);
        // Unlike most listeners here, logging follows the dispatch, so it runs only if dispatch
        // returns without throwing.
        presenter.resources.logReturn(presenter.screenKey, presenter.screenTitle);
    }
}
