/*
 * Click listener that records a social registration with the Facebook provider for the current
 * screen, then hands its fixed ThresholdAction to the presenter's screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.ThresholdAction;
import app.sollevik.inflater.DebouncedClickListener;
import ui.screen.model.SocialProvider;

public class FacebookCheckoutAction extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final ThresholdAction action;

    public FacebookCheckoutAction(ActionBinder presenter, ThresholdAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Logging comes first, so the registration is recorded before dispatch can change screen
        // state or throw.
        presenter.resources.logSocialRegister(presenter.screenKey, presenter.screenTitle, SocialProvider.FACEBOOK);
        presenter.screenModel.dispatch(action);
    }
}
