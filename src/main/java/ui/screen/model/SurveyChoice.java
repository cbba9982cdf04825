package ui.screen.model;

import androidx.annotation.NonNull;

/**
 * Describes one answer to a survey question: the question and answer ids, an AnswerType of SET,
 * ADD, REMOVE or TOGGLE, and whether it is a default choice.
 */
public class SurveyChoice {

    public enum AnswerType {
        SET,
        ADD,
        REMOVE,
        TOGGLE,
    }

    public final String questionId;
    public final String answerId;
    @NonNull
    public final AnswerType answerType;
    @NonNull
    public final boolean defaultChoice;

    public SurveyChoice(
            @NonNull final String questionId,
            @NonNull final String answerId,
            @NonNull final AnswerType answerType,
            @NonNull final boolean defaultChoice) {
        this.questionId = questionId;
        this.answerId = answerId;
        this.answerType = answerType;
        this.defaultChoice = defaultChoice;
    }

    /**
     * Quotes every value in the debug string, including the enum constant and the boolean.
     */
    @Override
    public String toString() {
        return "SurveyChoice{" +
                "questionId='" + questionId + '\'' +
                ", answerId='" + answerId + '\'' +
                ", answerType='" + answerType + '\'' +
                ", defaultChoice='" + defaultChoice + '\'' +
                '}';
    }
}
