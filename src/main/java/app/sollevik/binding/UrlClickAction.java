/*
 * Click listener that logs a survey event for the current screen, with the action's text as the
 * URL detail, then dispatches its TextFlagContent action through the screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.TextFlagContent;
import app.sollevik.inflater.DebouncedClickListener;

public class UrlClickAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final TextFlagContent action;

    public UrlClickAction(ActionBinder presenter, TextFlagContent action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        String url = action.text;
        // The text is read at click time, and logging happens before dispatch.
        presenter.resources.logSurvey(presenter.screenKey, presenter.screenTitle, url);
        presenter.screenModel.dispatch(action);
    }
}
