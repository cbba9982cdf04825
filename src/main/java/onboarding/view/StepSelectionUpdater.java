/*
 * Refreshes a toggle view's selected state from the answers stored for its question, looked up in
 * the survey manager that ServiceLocator returns.
 */
package onboarding.view;

import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;

import app.action.ToggleSettingsAction;
import app.sollevik.answers.AnswerStore;
import app.sollevik.answers.AnswerStoreImpl;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import ui.screen.model.SurveyChoice;

public class StepSelectionUpdater implements ScreenController.Listener {
    public final OnBoardingView view;

    public StepSelectionUpdater(OnBoardingView view) {
        this.view = view;
    }

    /**
     * The survey manager must be an AnswerStoreImpl, and other toggle states leave the view
     * unchanged. Example: with stored answers [a1, a3], answerId a3 selects the view, while
     * answerId a2 deselects it.
     */
    public void updateSelection(ToggleSettingsAction toggleSettingsAction) {
        AnswerStore answerStore = ServiceLocator.getSurveyManager();
        SurveyChoice settings = toggleSettingsAction.settings;

        String qId = settings.questionId;
        String aId = settings.answerId;

        // only TOGGLE_SELECTED shows the stored answer as selection
        if (toggleSettingsAction.toggle == ToggleSettingsAction.ToggleState.TOGGLE_SELECTED) {
            view.findViewById(toggleSettingsAction.viewId).setSelected(((AnswerStoreImpl) answerStore).getAnswers(qId).contains(aId));
        }

    }

}
