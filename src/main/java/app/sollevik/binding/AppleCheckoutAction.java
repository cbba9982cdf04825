/*
 * Click listener that records a social registration with the Apple provider for the current
 * screen, then hands its fixed SessionAction to the presenter's screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.SessionAction;
import app.sollevik.inflater.DebouncedClickListener;
import ui.screen.model.SocialProvider;

public class AppleCheckoutAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final SessionAction action;

    public AppleCheckoutAction(ActionBinder presenter, SessionAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Logging comes first, so the registration is recorded before dispatch can change screen
        // state or throw.
        presenter.resources.logSocialRegister(presenter.screenKey, presenter.screenTitle, SocialProvider.APPLE);
        presenter.screenModel.dispatch(action);
    }
}
