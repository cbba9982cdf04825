/*
 * Click listener that logs a close for the current screen, marks its PositionAction with the
 * close-button event type and dispatches it through the screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.PositionAction;
import app.sollevik.inflater.DebouncedClickListener;
import ui.screen.model.Analytics.PurchaseEvent;

public class CloseButtonAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final PositionAction action;

    public CloseButtonAction(ActionBinder presenter, PositionAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        presenter.resources.logClose(presenter.screenKey, presenter.screenTitle);
        // The event type has to be set before dispatch so the dispatched action carries it. It is
        // reassigned on every click because the same action instance is reused.
        action.eventType = PurchaseEvent.CLOSE_BUTTON_CLICKED;
        presenter.screenModel.dispatch(action);
    }
}
