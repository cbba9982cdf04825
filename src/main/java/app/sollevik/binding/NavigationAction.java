/*
 * Click listener that forwards its CountAction to the presenter's screen model without logging any
 * analytics event. Because the action is held in a final field, each click dispatches the same
 * instance.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.CountAction;
import app.sollevik.inflater.DebouncedClickListener;

public class NavigationAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final CountAction action;

    public NavigationAction(ActionBinder presenter, CountAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        presenter.screenModel.dispatch(action);
    }
}
