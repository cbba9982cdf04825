/*
 * Click listener bound to the target view of a ListedAction. Each debounced click hands the action
 * to the presenter's screenModel; OnBoardingPresenter handles this action type by jumping to the
 * last page.
 */
package onboarding.view;

import android.view.View;

import app.action.ListedAction;
import app.sollevik.inflater.DebouncedClickListener;

public class GoToLastStepListener extends DebouncedClickListener {
    public final OnBoardingStepPresenter presenter;
    public final ListedAction action;

    public GoToLastStepListener(OnBoardingStepPresenter presenter, ListedAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View view) {
        presenter.screenModel.handleAction(action);
    }
}
