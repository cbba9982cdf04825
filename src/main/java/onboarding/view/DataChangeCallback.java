/*
 * Reacts to an answer-store change by walking the presenter's actions. Every InputAction is
 * dispatched again whatever key changed, while only the ToggleSettingsAction entries whose
 * question id equals the changed key get their view selection refreshed.
 */
package onboarding.view;

import app.action.Action;
import app.action.InputAction;
import app.action.ToggleSettingsAction;
import app.sollevik.answers.AnswerStore;

/**
 * Listens for answer changes.
 */
public class DataChangeCallback implements AnswerStore.ChangeListener {
    public final ScreenController presenter;

    public DataChangeCallback(ScreenController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(String str) {
        // presenter.callback must be a StepSelectionUpdater whenever a matching toggle action
        // exists, or the cast below throws.
        for (Action next : this.presenter.actions) {
            if (next instanceof InputAction) {
                presenter.dispatcher.dispatch(next);
            } else if (next instanceof ToggleSettingsAction) {
                ToggleSettingsAction toggleSettingsAction = (ToggleSettingsAction) next;
                if (str.equals(toggleSettingsAction.settings.questionId)) {
                    ((StepSelectionUpdater) presenter.callback).updateSelection(toggleSettingsAction);
                }
            }

        }
    }

}
