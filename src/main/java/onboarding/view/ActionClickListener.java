/*
 * Click listener that OnBoardingStepPresenter binds to the target view of a NamedListContent
 * action. Each debounced click passes that action to the presenter's screenModel for handling.
 */
package onboarding.view;

import android.view.View;

import app.action.NamedListContent;
import app.sollevik.inflater.DebouncedClickListener;

public class ActionClickListener extends DebouncedClickListener {
    public final OnBoardingStepPresenter presenter;
    public final NamedListContent action;

    public ActionClickListener(OnBoardingStepPresenter presenter, NamedListContent action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.screenModel.handleAction(action);
    }
}
