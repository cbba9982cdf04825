package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.ListAction;

import java.util.List;

/*
Is used in an XML layout as:
 <com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikAdsRewardActionView
            ds:ds_target="[ID of another View]">
             [Optional : A SolleVikFilterView]
        </com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikAdsRewardActionView>
 */
public class SolleVikAdsRewardActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Resource ID of the target Android view.
     */
    private int targetResId;

    /**
     * Collection of information to build the ListAction
     */
    private ListAction action;

    /**
     * No XML attributes are read here, and an absent target reads as 0. onFinishInflate only runs
     * for inflated views, so getAction on a view built in code throws unless onFinishInflate is
     * called.
     */
    public SolleVikAdsRewardActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    /**
     * Values must be read before recycle(), because the TypedArray cannot be used after it. A
     * missing ds_target gives 0.
     */
    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikAdsRewardActionView, defStyleAttr, 0);
        targetResId = attributes.getResourceId(SolleVikStyleables.SolleVikAdsRewardActionView_ds_target, 0);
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
     * The list of the children is extracted, to find any Filter or
     * next action candidates
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the inflater has added all children, so the child list is complete.
        // ListAction takes the filter before the candidates, unlike most of the other actions
        // here.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new ListAction(
                targetResId,
                SolleVikActionViewUtils.extractFilter(children),
                SolleVikActionViewUtils.extractNextActionCandidates(children)
        );
    }

    /**
     * ViewGroup requires this override. Children are never positioned, because this view only
     * carries data for building the action.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public SolleVikAdsRewardActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikAdsRewardActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Takes effect only before onFinishInflate. The action keeps the value read when it was built.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public static final String ds_adsRewardActionTarget = "ds_target";

}
