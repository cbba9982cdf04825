/*
 * Click listener that logs a login for the current screen, with the action's text as the detail,
 * then dispatches its PermissionAction.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.PermissionAction;
import app.sollevik.inflater.DebouncedClickListener;

public class ProductAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final PermissionAction action;

    public ProductAction(ActionBinder presenter, PermissionAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The action's text is read at click time, and logging happens before dispatch.
        presenter.resources.logLogin(presenter.screenKey, presenter.screenTitle, action.text);
        presenter.screenModel.dispatch(action);
    }
}
