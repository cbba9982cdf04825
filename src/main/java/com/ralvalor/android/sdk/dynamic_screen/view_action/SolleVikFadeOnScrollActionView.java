package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.StartAction;

import java.util.List;

/*
Is used on the view as:
 <com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikFadeOnScrollActionView
            ds:ds_target="[ID of another View]">
             [Optional : A SolleVikFilterView]
        </com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikFadeOnScrollActionView>
 */
public class SolleVikFadeOnScrollActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Resource ID of the target Android view.
     */
    private int targetResId;

    /**
     * Collection of information to build the StartAction
     */
    private StartAction action;

    /**
     * No XML attributes are read here, so the target reads as 0. getAction throws until
     * onFinishInflate runs, which happens only for inflated views.
     */
    public SolleVikFadeOnScrollActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    /**
     * The value is read before recycle(), because the TypedArray cannot be used after it. A
     * missing ds_target gives 0.
     */
    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikFadeOnScrollActionView, defStyleAttr, 0);
        targetResId = attributes.getResourceId(SolleVikStyleables.SolleVikFadeOnScrollActionView_ds_target, 0);
        attributes.recycle();
    }

    /**
     * Returns the action built from the attributes and the children of this ViewAction.
     *
     * @return the action built on inflate
     * @throws IllegalStateException during the execution getAction() without an onFinishInflate from the layout
     */
    @Override
    public Action getAction() {
        // action is assigned only in onFinishInflate, so null means inflation has not completed.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    /**
     * When XML layout is finished to be inflated, the component
     * can be initiated.
     * The list of the children is extracted, to find any Filter
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Child action views are ignored. StartAction receives only the target and the filter,
        // with no next action candidates.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new StartAction(
                targetResId,
                SolleVikActionViewUtils.extractFilter(children)
        );
    }

    /**
     * ViewGroup requires this override. Children are never positioned, since they only carry the
     * filter.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public SolleVikFadeOnScrollActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikFadeOnScrollActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Takes effect only before onFinishInflate. The action keeps the target read at that time.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public static final String ds_fadeOnScrollActionTarget = "ds_target";

}
