/*
 * Click listener that records a social login with the Apple provider for the current screen, then
 * hands its fixed PageListContent action to the presenter's screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.PageListContent;
import app.sollevik.inflater.DebouncedClickListener;
import ui.screen.model.SocialProvider;

public class AppleClickAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final PageListContent action;

    public AppleClickAction(ActionBinder presenter, PageListContent action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Logging comes first, so the login is recorded before dispatch can change screen state or
        // throw.
        presenter.resources.logSocialLogin(presenter.screenKey, presenter.screenTitle, SocialProvider.APPLE);
        presenter.screenModel.dispatch(action);
    }
}
