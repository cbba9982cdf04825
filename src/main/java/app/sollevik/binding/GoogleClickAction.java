/*
 * Click listener that records a social login with the Google provider for the current screen, then
 * hands its fixed OverlayListContent action to the presenter's screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.OverlayListContent;
import app.sollevik.inflater.DebouncedClickListener;
import ui.screen.model.SocialProvider;

public class GoogleClickAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final OverlayListContent action;

    public GoogleClickAction(ActionBinder presenter, OverlayListContent action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Logging comes first, so the login is recorded before dispatch can change screen state or
        // throw.
        presenter.resources.logSocialLogin(presenter.screenKey, presenter.screenTitle, SocialProvider.GOOGLE);
        presenter.screenModel.dispatch(action);
    }
}
