package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.NamedListContent;

import java.util.List;

/**
 * View that builds a next step action, optionally bound to a survey question ID, from its
 * attributes and its children (next action candidates and filter).
 */
@SuppressWarnings("unused")
public class SolleVikNextStepActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Names of the XML attributes read below. ds_target is shared with the other action views.
     */
    public static final String ds_nextStepActionTarget = "ds_target";
    public static final String ds_nextStepSurveyQuestionId = "ds_survey_question_id";

    private int targetResId;
    private String surveyQuestionId;

    private NamedListContent action;

    @SuppressWarnings("unused")
    public SolleVikNextStepActionView(Context context) {
        super(context);

        extractAttributes(context, null, 0);
    }

    @SuppressWarnings("unused")
    public SolleVikNextStepActionView(Context context,
                                           AttributeSet attrs) {
        super(context, attrs);

        extractAttributes(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public SolleVikNextStepActionView(Context context,
                                           AttributeSet attrs,
                                           int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        extractAttributes(context, attrs, defStyleAttrs);
    }

    /**
     * An absent ds_target gives 0 and an absent survey question ID gives null. Both can still be
     * overridden by the setters until inflation finishes.
     */
    private void extractAttributes(Context context,
                                   AttributeSet attrs,
                                   int defStyleAttrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikNextStepActionView, defStyleAttrs, 0);

        targetResId = a.getResourceId(SolleVikStyleables.SolleVikNextStepActionView_ds_target, 0);
        surveyQuestionId = a.getString(SolleVikStyleables.SolleVikNextStepActionView_ds_survey_question_id);

        // The TypedArray must not be read after this call.
        a.recycle();
    }

    /**
     * Provides the action instance after the inflate step.
     *
     * @return A {@link NamedListContent} instance.
     */
    @Override
    public Action getAction() {
        // Throws until onFinishInflate has built the action, for example on a view created in code
        // and never inflated.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    /**
     * Left empty: children are never laid out, because they only hold configuration.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Children are all present at this point. The action copies the current field values, so
        // later setter calls have no effect on it.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);

        action = new NamedListContent(targetResId,
                                      surveyQuestionId,
                                      SolleVikActionViewUtils.extractNextActionCandidates(children),
                                      SolleVikActionViewUtils.extractFilter(children));
    }

    /**
     * Method that sets the target resource ID.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param targetResId Target resource ID.
     */
    @SuppressWarnings("unused")
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * Method that sets the survey question ID.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param surveyQuestionId Survey question ID.
     */
    @SuppressWarnings("unused")
    public void setSurveyQuestionId(String surveyQuestionId) {
        this.surveyQuestionId = surveyQuestionId;
    }
}
