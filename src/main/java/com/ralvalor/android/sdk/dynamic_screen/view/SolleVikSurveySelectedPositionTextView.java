/*
 * A TextView that also stores the question id and answer id passed to its setters. Otherwise it
 * draws and behaves like a plain TextView.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text that belongs to one answer of a survey question.
 */
public class SolleVikSurveySelectedPositionTextView extends TextView {

    private String questionId;
    private String answerId;

    public SolleVikSurveySelectedPositionTextView(Context context) {
        super(context);
    }

    public SolleVikSurveySelectedPositionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }
}
