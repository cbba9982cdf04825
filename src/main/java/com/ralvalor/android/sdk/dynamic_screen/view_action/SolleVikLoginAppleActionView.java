/*
 * Reads one target resource id from a layout element. After its children are inflated, it builds a
 * PageListContent from that id plus next-action candidates and a filter, both derived from the
 * children. getAction returns the result and throws an IllegalStateException until onFinishInflate
 * has run.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.PageListContent;

import java.util.List;

/**
 * An action view for login
 */
public class SolleVikLoginAppleActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_loginActionTarget = "ds_target";

    private PageListContent action;
    private int targetResId;

    public SolleVikLoginAppleActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikLoginAppleActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikLoginAppleActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikLoginAppleActionView, defStyleAttr, 0);
        // Yields 0 when ds_target is absent, which covers the one-argument constructor's null
        // attrs when the theme supplies no value.
        targetResId = array.getResourceId(SolleVikStyleables.SolleVikLoginAppleActionView_ds_target, 0);
        array.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // No specific layout for the view itself, children are not displayed
    }

    @Override
    public Action getAction() {
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // super.onFinishInflate runs first. Children are collected only afterwards, by which point
        // inflation has already added them.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new PageListContent(
                targetResId,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children)
        );
    }

    /**
     * Affects only an action built afterwards. Once onFinishInflate has run, the existing
     * PageListContent keeps the old id.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }
}
