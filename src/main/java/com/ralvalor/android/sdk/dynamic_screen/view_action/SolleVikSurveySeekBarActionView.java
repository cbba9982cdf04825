package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.MessageAction;

import java.util.List;

/**
 * Holder view for a survey seek bar. After inflation it exposes a MessageAction that carries the
 * target and the question id.
 */
public class SolleVikSurveySeekBarActionView extends ViewGroup implements SolleVikActionView
{
	//region : XML attributes
	public static final String ds_surveySeekBarQuestionId = "ds_surveySeekBarQuestionId";
	public static final String ds_surveySeekBarActionTarget = "ds_target";
	//endregion

	//region : Attributes
	private String surveySeekBarQuestionId;
	private int targetResId;
	//endregion

	//region : Internal data
	private MessageAction action;
	//endregion

	public SolleVikSurveySeekBarActionView(Context context)
	{
		super(context);
		extractAttributes(context, null, 0);
	}

	public SolleVikSurveySeekBarActionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		extractAttributes(context, attrs, 0);
	}

	public SolleVikSurveySeekBarActionView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		extractAttributes(context, attrs, defStyleAttr);
	}

	//region : Init

	/**
	 * Parsing the attributes of a SolleVikSurveySeekBarActionView
	 *
	 * @param context (no null)
	 * @param attrs nullable
	 */
	private void extractAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		// attrs is null for the one-argument constructor, so only defaults are read. A missing
		// ds_target leaves targetResId at 0.
		final TypedArray tA = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikSurveySeekBarActionView, defStyleAttr, 0);
		targetResId = tA.getResourceId(SolleVikStyleables.SolleVikSurveySeekBarActionView_ds_target, 0);
		// getString returns null when the attribute is absent, and that null is passed on to the
		// action unchanged.
		surveySeekBarQuestionId = tA.getString(SolleVikStyleables.SolleVikSurveySeekBarActionView_ds_surveySeekBarQuestionId);
		tA.recycle();
	}

	@Override
	public void onFinishInflate()
	{
		super.onFinishInflate();
		List<View> children = SolleVikActionViewUtils.collectChildren(this);
		// Built once, from the values held at this point. setTargetResId or
		// setSurveySeekBarQuestionId called later are not reflected.
		action = new MessageAction(targetResId, surveySeekBarQuestionId, SolleVikActionViewUtils.extractFilter(children));
	}

	//endregion

	//region : Getter

	/**
	 * Return the action associated to this view
	 *
	 * @return MessageAction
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
	 * Set the target resource id.
	 */
	public void setTargetResId(final int targetResId)
	{
		this.targetResId = targetResId;
	}

	/**
	 * Set the question id of this seek bar.
	 */
	public void setSurveySeekBarQuestionId(String surveySeekBarQuestionId)
	{
		this.surveySeekBarQuestionId = surveySeekBarQuestionId;
	}
	//endregion

	//region : ViewGroup overridden methods

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b)
	{
	}
	//endregion
}
