/*
 * Bridges the SolleVikSeekBar listener to the binding layer: each progress change dispatches the
 * same MessageAction through the presenter's screen model, with no logging.
 */
package app.sollevik.binding;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikSeekBar;

import app.action.MessageAction;

public class DynamicSeekBarAction implements  SolleVikSeekBar.Listener{

    public final ActionBinder presenter;
    public final MessageAction action;

    public DynamicSeekBarAction(ActionBinder presenter, MessageAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onProgressChanged() {
        // The callback has no arguments, so each change dispatches regardless of its source or
        // value.
        presenter.screenModel.dispatch(action);
    }
}
