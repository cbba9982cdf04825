/*
 * Click listener that records a social registration with the Google provider for the current
 * screen, then hands its fixed ToggleAction to the presenter's screen model.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.ToggleAction;
import app.sollevik.inflater.DebouncedClickListener;
import ui.screen.model.SocialProvider;

public class GoogleCheckoutAction  extends DebouncedClickListener {

    public final ActionBinder presenter;
    public final ToggleAction action;

    public GoogleCheckoutAction(ActionBinder presenter, ToggleAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Logging comes first, so the registration is recorded before dispatch can change screen
        // state or throw.
        presenter.resources.logSocialRegister(presenter.screenKey, presenter.screenTitle, SocialProvider.GOOGLE);
        presenter.screenModel.dispatch(action);
    }
}
