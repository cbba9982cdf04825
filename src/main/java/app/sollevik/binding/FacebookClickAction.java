/*
 * Click listener that records a social login with the Facebook provider for the current screen,
 * then hands its fixed ScreenListContent action to the presenter's screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.ScreenListContent;
import app.sollevik.inflater.DebouncedClickListener;
import ui.screen.model.SocialProvider;

public class FacebookClickAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final ScreenListContent action;

    public FacebookClickAction(ActionBinder presenter, ScreenListContent action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Logging comes first, so the login is recorded before dispatch can change screen state or
        // throw.
        presenter.resources.logSocialLogin(presenter.screenKey, presenter.screenTitle, SocialProvider.FACEBOOK);
        presenter.screenModel.dispatch(action);
    }
}
