/*
 * Plain View.OnClickListener that dispatches its RangedAction through the presenter's screen model
 * on each click. It does not use the debounced base class and logs no analytics.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.RangedAction;

public class ViewClickListener implements View.OnClickListener {

    public final ActionBinder presenter;
    public final RangedAction action;

    public ViewClickListener(ActionBinder presenter, RangedAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        presenter.screenModel.dispatch(action);
    }
}
