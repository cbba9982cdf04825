/*
 * Collects a single target resource id from XML attributes. Once inflation has attached its
 * children, it wraps that id, with a filter derived from those children, in an InputTextAction.
 * The constructor reads the attributes, onFinishInflate builds the action, and getAction returns
 * it, throwing while it is still null.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.InputTextAction;

import java.util.List;

public class SolleVikInjectInputTextActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_inputTextActionTarget = "ds_target";

    private InputTextAction action;
    private int targetResId;

    public SolleVikInjectInputTextActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public SolleVikInjectInputTextActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikInjectInputTextActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikInjectInputTextActionView, defStyleAttr, 0);
        // A missing ds_target yields 0. The TypedArray is recycled right after, so no read may
        // follow recycle.
        targetResId = array.getResourceId(SolleVikStyleables.SolleVikInjectInputTextActionView_ds_target, 0);
        array.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // No specific layout for the view itself, children are not displayed
    }

    @Override
    public Action getAction() {
        // A view made with new whose onFinishInflate never runs keeps action null, so this throws.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new InputTextAction(targetResId, SolleVikActionViewUtils.extractFilter(children));
    }

    /**
     * Takes effect only before onFinishInflate, which copies the id into the action.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }
}
