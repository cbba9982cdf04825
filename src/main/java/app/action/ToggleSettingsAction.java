package app.action;

import java.util.Objects;

import filter.Filter;
import ui.screen.model.SurveyChoice;

/**
 * Bundles a question id, answer id, answer type and choice flag into a SurveyChoice, together with
 * a ToggleState.
 */
public class ToggleSettingsAction extends AbstractAction {
    public final SurveyChoice settings;
    public final ToggleState toggle;

    public enum ToggleState {
        NOTHING,
        TOGGLE_SELECTED
    }

    public ToggleSettingsAction(int priority, String questionId, String answerId,
            SurveyChoice.AnswerType answerType, ToggleState toggle, boolean choice, Filter filter) {
        super(priority, filter);
        // Reassigning the parameters is simply how the null checks run before the SurveyChoice is
        // built. answerType and toggle are not checked.
        questionId = Objects.requireNonNull(questionId, "Object can not be null");
        answerId = Objects.requireNonNull(answerId, "Object can not be null");
        this.settings = new SurveyChoice(questionId, answerId, answerType, choice);
        this.toggle = toggle;
    }
}
