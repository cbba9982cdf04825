package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.ToggleSettingsAction;
import ui.screen.model.SurveyChoice;

import java.util.List;

/**
 * Holder view for one survey answer. After inflation it exposes a ToggleSettingsAction built from
 * the question id, answer id, answer type, effect on the target and default state.
 */
public class SolleVikSurveyChoiceActionView extends ViewGroup implements SolleVikActionView
{
	//region : XML attributes
	public static final String ds_surveyChoiceQuestionId = "ds_surveyChoiceQuestionId";
	public static final String ds_surveyChoiceAnswerId = "ds_surveyChoiceAnswerId";
	public static final String ds_surveyChoiceAnswerType = "ds_surveyChoiceAnswerType";
	public static final String ds_surveyChoiceActionTarget = "ds_target";
	public static final String ds_surveyChoiceActionOnTarget = "ds_surveyChoiceActionOnTarget";
	public static final String ds_surveyChoiceDefault = "ds_surveyChoiceDefault";
	//endregion

	//region : Internal data
	private String surveyChoiceQuestionId;
	private String surveyChoiceAnswerId;
	private SurveyChoice.AnswerType surveyAnswerType = SurveyChoice.AnswerType.SET; // cannot be null. Default value is SET.
	private ToggleSettingsAction.ToggleState actionOnTargetType = ToggleSettingsAction.ToggleState.NOTHING; // cannot be null. Default value is NOTHING.
	private boolean surveyChoiceDefault = false;
	private int targetResId;
	private ToggleSettingsAction action;
	//endregion

	public SolleVikSurveyChoiceActionView(Context context)
	{
		super(context);
		extractAttributes(context, null, 0);
	}

	public SolleVikSurveyChoiceActionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		extractAttributes(context, attrs, 0);
	}

	public SolleVikSurveyChoiceActionView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		extractAttributes(context, attrs, defStyleAttr);
	}

	//region : Init

	/**
	 * Parsing the attributes of a SolleVikSurveyChoiceActionView
	 *
	 * @param context (no null)
	 * @param attrs nullable
	 */
	private void extractAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		final TypedArray tA = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikSurveyChoiceActionView, defStyleAttr, 0);
		targetResId = tA.getResourceId(SolleVikStyleables.SolleVikSurveyChoiceActionView_ds_target, 0);
		surveyChoiceQuestionId = tA.getString(SolleVikStyleables.SolleVikSurveyChoiceActionView_ds_surveyChoiceQuestionId);
		surveyChoiceAnswerId = tA.getString(SolleVikStyleables.SolleVikSurveyChoiceActionView_ds_surveyChoiceAnswerId);
		// XML codes are 2 = ADD, 3 = REMOVE and 4 = TOGGLE. 1 and any other value mean SET, and so
		// does a missing attribute, which reads as 1.
		int tempType = tA.getInteger(SolleVikStyleables.SolleVikSurveyChoiceActionView_ds_surveyChoiceAnswerType, 1);
		switch (tempType)
		{
			case 2:
				surveyAnswerType = SurveyChoice.AnswerType.ADD;
				break;
			case 3:
				surveyAnswerType = SurveyChoice.AnswerType.REMOVE;
				break;
			case 4:
				surveyAnswerType = SurveyChoice.AnswerType.TOGGLE;
				break;
			default:
				surveyAnswerType = SurveyChoice.AnswerType.SET;
				break;
		}
		// Only code 2 selects TOGGLE_SELECTED. A missing attribute reads as 1 and, like any other
		// value, gives NOTHING.
		int tempActionOnTarget = tA.getInteger(SolleVikStyleables.SolleVikSurveyChoiceActionView_ds_surveyChoiceActionOnTarget, 1);
		switch (tempActionOnTarget)
		{
			case 2:
				actionOnTargetType = ToggleSettingsAction.ToggleState.TOGGLE_SELECTED;
				break;
			default:
				actionOnTargetType = ToggleSettingsAction.ToggleState.NOTHING;
				break;
		}
		// A missing ds_surveyChoiceDefault reads as false.
		surveyChoiceDefault = tA.getBoolean(SolleVikStyleables.SolleVikSurveyChoiceActionView_ds_surveyChoiceDefault, false);
		tA.recycle();
	}

	@Override
	public void onFinishInflate()
	{
		super.onFinishInflate();
		List<View> children = SolleVikActionViewUtils.collectChildren(this);
		// All fields are copied into the action once, here. Setters called after inflation do not
		// change the action returned by getAction.
		action = new ToggleSettingsAction(targetResId, surveyChoiceQuestionId, surveyChoiceAnswerId, surveyAnswerType,
				actionOnTargetType, surveyChoiceDefault, SolleVikActionViewUtils.extractFilter(children));
	}

	//endregion

	//region : Getter

	/**
	 * Return the action associated to this view
	 *
	 * @return ToggleSettingsAction
	 */
	@Override
	public Action getAction()
	{
		// action is only set by onFinishInflate, so calling this before inflation throws.
		if (action == null)
		{
			throw new IllegalStateException("getAction should be called after inflate");
		}
		return action;
	}
	//endregion

	//region : Setter

	/**
	 * Set the question id this action is associated to.
	 */
	public void setSurveyChoiceQuestionId(final String surveyChoiceQuestionId)
	{
		this.surveyChoiceQuestionId = surveyChoiceQuestionId;
	}

	/**
	 * Set the answer id of this choice.
	 */
	public void setSurveyChoiceAnswerId(final String surveyChoiceAnswerId)
	{
		this.surveyChoiceAnswerId = surveyChoiceAnswerId;
	}

	/**
	 * Set the type of action to apply to the answer.
	 *
	 * @param surveyChoiceAnswerType one of "survey_choice_answer_add", "survey_choice_answer_set", "survey_choice_answer_remove", "survey_choice_answer_toggle"; anything else means set
	 */
	public void setSurveyChoiceAnswerType(final String surveyChoiceAnswerType)
	{
		// Checked first because a switch on a null String throws NullPointerException. null maps
		// to SET, the same as an unknown value.
		if (surveyChoiceAnswerType == null)
		{
			this.surveyAnswerType = SurveyChoice.AnswerType.SET;
			return;
		}
		switch (surveyChoiceAnswerType)
		{
			case "survey_choice_answer_add":
				this.surveyAnswerType = SurveyChoice.AnswerType.ADD;
				break;
			case "survey_choice_answer_remove":
				this.surveyAnswerType = SurveyChoice.AnswerType.REMOVE;
				break;
			case "survey_choice_answer_toggle":
				this.surveyAnswerType = SurveyChoice.AnswerType.TOGGLE;
				break;
			// "survey_choice_answer_set" shares the default branch, so it and any unrecognised
			// string both give SET.
			case "survey_choice_answer_set":
			default:
				this.surveyAnswerType = SurveyChoice.AnswerType.SET;
				break;
		}
	}

	/**
	 * Set the action to apply to the target view.
	 *
	 * @param type "survey_choice_action_on_target_toggle_selected"; anything else means nothing
	 */
	public void setActionOnTarget(final String type)
	{
		// Same null guard as for the answer type. null and any unknown string both mean NOTHING.
		if (type == null)
		{
			this.actionOnTargetType = ToggleSettingsAction.ToggleState.NOTHING;
			return;
		}
		switch (type)
		{
			case "survey_choice_action_on_target_toggle_selected":
				this.actionOnTargetType = ToggleSettingsAction.ToggleState.TOGGLE_SELECTED;
				break;
			default:
				this.actionOnTargetType = ToggleSettingsAction.ToggleState.NOTHING;
				break;
		}
	}

	/**
	 * Set the default value of this action.
	 */
	public void setSurveyChoiceDefault(final boolean surveyChoiceDefault)
	{
		this.surveyChoiceDefault = surveyChoiceDefault;
	}

	/**
	 * Set the target resource id.
	 */
	public void setTargetResId(final int targetResId)
	{
		this.targetResId = targetResId;
	}
	//endregion

	//region : ViewGroup overridden methods

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b)
	{
	}

	//endregion
}
