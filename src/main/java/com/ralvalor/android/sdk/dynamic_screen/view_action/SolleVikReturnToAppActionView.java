/*
 * Builds a ModeAction from a target id and a filter. The constructors read ds_target from the
 * SolleVikReturnToAppActionView styleable, and onFinishInflate pairs it with the filter found
 * among the children.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.action.Action;
import app.action.ModeAction;
import app.resources.SolleVikStyleables;

/**
 * Action view whose action closes the screen and returns to the app. Used in a layout as
 * &lt;SolleVikReturnToAppActionView ds:ds_target="@id/..."&gt; [Optional: a SolleVikFilterView]. It only carries
 * properties: getAction gives the ModeAction built in onFinishInflate.
 */
public class SolleVikReturnToAppActionView extends ViewGroup implements SolleVikActionView {

    private int targetResId;

    private ModeAction action;

    public SolleVikReturnToAppActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public SolleVikReturnToAppActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikReturnToAppActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        extractAttributes(context, attrs, defStyle);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikReturnToAppActionView, defStyle, 0);
        // Literal 0 fallback: without ds_target in attrs, style or theme, the target id is 0.
        targetResId = attributes.getResourceId(SolleVikStyleables.SolleVikReturnToAppActionView_ds_target, 0);
        attributes.recycle();
    }

    @Override
    public Action getAction() {
        // Throws until onFinishInflate has run; views constructed in code are not inflated and
        // never reach it on their own.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only the filter is taken from the children. Unlike the register views, no next action
        // candidates are passed, so nested action views are not read here.
        action = new ModeAction(targetResId,
                SolleVikActionViewUtils.extractFilter(SolleVikActionViewUtils.collectChildren(this)));
    }

    /**
     * Empty, so children are never positioned; they only supply the filter.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Takes effect only before onFinishInflate.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }
}
