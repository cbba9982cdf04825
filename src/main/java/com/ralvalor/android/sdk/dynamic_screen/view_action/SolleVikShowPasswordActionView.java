package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.HideAction;

import java.util.List;

/**
 * Invisible holder view: it lays out nothing and only turns its XML attributes and its children
 * into a HideAction aimed at targetResId.
 */
public class SolleVikShowPasswordActionView extends ViewGroup implements SolleVikActionView
{
	//region : XML attributes
	public static final String ds_showPasswordActionTarget = "ds_target";
	//endregion

	//region : Attributes
	private int targetResId;
	//endregion

	//region : Internal data
	private HideAction action;
	//endregion

	public SolleVikShowPasswordActionView(final Context context)
	{
		super(context);
		extractAttributes(context, null, 0);
	}

	public SolleVikShowPasswordActionView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		extractAttributes(context, attrs, 0);
	}

	public SolleVikShowPasswordActionView(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		extractAttributes(context, attrs, defStyleAttr);
	}

	//region : Init

	/**
	 * Parsing the attributes of a SolleVikShowPasswordActionView
	 *
	 * @param context (no null)
	 * @param attrs nullable
	 */
	private void extractAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		// attrs is null for the one-argument constructor, so every attribute falls back to its
		// default. A missing ds_target leaves targetResId at 0.
		final TypedArray tA = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikShowPasswordActionView, defStyleAttr, 0);
		targetResId = tA.getResourceId(SolleVikStyleables.SolleVikShowPasswordActionView_ds_target, 0);
		// The TypedArray must be recycled once the values are read, and it must not be used
		// afterwards.
		tA.recycle();
	}

	@Override
	public void onFinishInflate()
	{
		super.onFinishInflate();
		List<View> children = SolleVikActionViewUtils.collectChildren(this);
		// The action is built once, from the values held at this point. setTargetResId called
		// after inflation no longer reaches it.
		action = new HideAction(targetResId, SolleVikActionViewUtils.extractFilter(children));
	}

	//endregion

	//region : Getter

	/**
	 * Return the action associated to this view
	 *
	 * @return HideAction
	 */
	@Override
	public Action getAction()
	{
		// action is only set by onFinishInflate, so an instance that was never inflated throws
		// here.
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
	//endregion

	//region : ViewGroup overridden methods

	@Override
	public void onLayout(final boolean changed, final int l, final int t, final int r, final int b)
	{
	}

	//endregion
}
