/*
 * Builds a ResetAction from a target id and a filter. Constructors read ds_target from the
 * SolleVikShowActionView styleable, setTargetResId may replace it, and onFinishInflate combines it
 * with the filter taken from the children.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.action.Action;
import app.action.ResetAction;
import app.resources.SolleVikStyleables;

/**
 * Action view whose action shows its target view (sets it VISIBLE). Used in a layout as
 * &lt;SolleVikShowActionView ds:ds_target="@id/..."&gt; [Optional: a SolleVikFilterView]. It only carries
 * properties: getAction gives the ResetAction built in onFinishInflate.
 */
public class SolleVikShowActionView extends ViewGroup implements SolleVikActionView {

    private int targetResId;

    private ResetAction action;

    public SolleVikShowActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public SolleVikShowActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikShowActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        extractAttributes(context, attrs, defStyle);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikShowActionView, defStyle, 0);
        // The default is a literal 0, so a missing ds_target leaves the target id 0.
        targetResId = attributes.getResourceId(SolleVikStyleables.SolleVikShowActionView_ds_target, 0);
        attributes.recycle();
    }

    @Override
    public Action getAction() {
        // Null until onFinishInflate; a view made in code never gets that call from an inflater.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are scanned only for a filter; no next action candidates are collected for this
        // action.
        action = new ResetAction(targetResId,
                SolleVikActionViewUtils.extractFilter(SolleVikActionViewUtils.collectChildren(this)));
    }

    /**
     * Positions nothing, so children exist only as configuration for onFinishInflate.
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
