package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.TimedAction;

import java.util.List;

/**
 * This class is referenced from an XML layout, to describe the relation between
 * Android views
 * Is used in an XML layout as
 * <p>
 * <com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikDelayedActionView
 * ds:ds_target="@+id/input"
 * ds:ds_delayMs="400">
 * [Optional : A SolleVikFilterView and next SolleVikActionViews]
 * </com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikDelayedActionView>
 */
public class SolleVikDelayedActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Resource ID of the target Android view.
     */
    private int targetResId;

    /**
     * Time in Millis, before the action will be executed
     */
    private long delayMs;

    /**
     * Collection of information to build the TimedAction.
     */
    private TimedAction action;

    /**
     * No XML attributes are read here: the target reads as 0 and the delay as 0. getAction returns
     * null until onFinishInflate runs.
     */
    public SolleVikDelayedActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    /**
     * getInt reads ds_delayMs as an int and widens it to long. For example, ds_delayMs="400" gives
     * 400L. An absent attribute gives 0, as does an absent ds_target.
     */
    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikDelayedActionView, defStyleAttr, 0);
        targetResId = attributes.getResourceId(SolleVikStyleables.SolleVikDelayedActionView_ds_target, 0);
        delayMs = attributes.getInt(SolleVikStyleables.SolleVikDelayedActionView_ds_delayMs, 0);
        attributes.recycle();
    }

    /**
     * Returns the action built from the attributes and the children of this ViewAction.
     *
     * @return the action built on inflate, or null before inflate
     */
    @Override
    public Action getAction() {

        // Callers must handle null here. extractNextActionCandidates adds whatever this returns to
        // a parent's list as is.
        return action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The children are complete here. Candidates and the filter come only from direct
        // children.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new TimedAction(
                targetResId,
                delayMs,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children)
        );
    }

    /**
     * ViewGroup requires this override. Children are never positioned.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public SolleVikDelayedActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikDelayedActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * These setters only matter before onFinishInflate, since the TimedAction keeps the values
     * read then.
     */
    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
    }

    /**
     * Attribute name for the target. It is the same ds_target key that the other action views use.
     */
    public static final String ds_buyActionTarget = "ds_target";
    public static final String ds_delayMs = "ds_delayMs";
}
