/*
 * Click listener bound to the target view of a DismissAction. Each debounced click hands the
 * action to the presenter's screenModel; OnBoardingPresenter handles this action type by moving
 * back one page.
 */
package onboarding.view;

import android.view.View;

import app.action.DismissAction;
import app.sollevik.inflater.DebouncedClickListener;

public class PreviousClickListener extends DebouncedClickListener {
    public final OnBoardingStepPresenter presenter;
    public final DismissAction action;

    public PreviousClickListener(OnBoardingStepPresenter presenter, DismissAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.screenModel.handleAction(action);
    }
}
