/*
 * Click listener that marks its ModeAction with the return-to-app event, logs a buy start for the
 * current screen, then dispatches the action.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.ModeAction;
import app.sollevik.inflater.DebouncedClickListener;
import ui.screen.model.Analytics.AdEvent;

public class ReturnToAppAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final ModeAction action;

    public ReturnToAppAction(ActionBinder presenter, ModeAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The value has to be set before dispatch so the dispatched action carries it. It is
        // reassigned on every click because the same action instance is reused.
        action.value = AdEvent.RETURN_TO_APP_BUTTON_CLICKED;
        presenter.resources.logBuyStarted(presenter.screenKey, presenter.screenTitle);
        presenter.screenModel.dispatch(action);
    }
}
