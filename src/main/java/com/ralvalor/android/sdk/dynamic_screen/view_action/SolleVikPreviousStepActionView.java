package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.DismissAction;

import java.util.List;

/**
 * View that builds an action navigating to the previous step from its attributes and its
 * children (filter).
 */
@SuppressWarnings("unused")
public class SolleVikPreviousStepActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Name of the XML attribute read below. It is shared with the other action views.
     */
    public static final String ds_previousStepActionTarget = "ds_target";

    private int targetResId;

    private DismissAction action;

    @SuppressWarnings("unused")
    public SolleVikPreviousStepActionView(Context context) {
        super(context);

        extractAttributes(context, null, 0);
    }

    @SuppressWarnings("unused")
    public SolleVikPreviousStepActionView(Context context,
                                               AttributeSet attrs) {
        super(context, attrs);

        extractAttributes(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public SolleVikPreviousStepActionView(Context context,
                                               AttributeSet attrs,
                                               int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        extractAttributes(context, attrs, defStyleAttrs);
    }

    /**
     * An absent ds_target gives 0. Called from every constructor, before any setter can run.
     */
    private void extractAttributes(Context context,
                                   AttributeSet attrs,
                                   int defStyleAttrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikPreviousStepActionView, defStyleAttrs, 0);

        targetResId = a.getResourceId(SolleVikStyleables.SolleVikPreviousStepActionView_ds_target, 0);

        // The TypedArray must not be read after this call.
        a.recycle();
    }

    /**
     * Provides the action instance after the inflate step.
     *
     * @return A {@link DismissAction} instance.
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
     * Left empty: children are never laid out, because they only carry configuration.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Only the filter is read from the children. The target is copied now, so a later
        // setTargetResId call is ignored.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);

        action = new DismissAction(targetResId, SolleVikActionViewUtils.extractFilter(children));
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
}
