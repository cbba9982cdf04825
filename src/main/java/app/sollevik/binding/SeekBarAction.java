/*
 * Android SeekBar listener that dispatches the same MessageAction through the presenter's screen
 * model when the user moves the bar. No progress value is passed along.
 */
package app.sollevik.binding;

import android.widget.SeekBar;

import app.action.MessageAction;

public class SeekBarAction implements SeekBar.OnSeekBarChangeListener {

    public final ActionBinder presenter;
    public final MessageAction action;

    public SeekBarAction(ActionBinder presenter, MessageAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser check skips progress set from code, so only changes made by the user
        // dispatch.
        if (fromUser) {
            presenter.screenModel.dispatch(action);
        }
    }

    /**
     * Touch start and stop need no handling; only progress changes dispatch.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
