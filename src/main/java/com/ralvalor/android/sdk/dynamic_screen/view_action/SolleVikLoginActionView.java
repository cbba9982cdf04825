/*
 * Turns a layout element into a login action. The constructor reads three resource ids: the
 * target, the email field and the password field. onFinishInflate builds a CountedListContent from
 * them, plus next-action candidates and a filter, both taken from the same list of children.
 * getAction returns the built object and throws before that. onLayout positions nothing, so the
 * element only carries configuration.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.CountedListContent;

import java.util.List;

/**
 * An action view for login
 */
public class SolleVikLoginActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_loginActionTarget = "ds_target";
    public static final String ds_loginActionEmail = "ds_loginActionEmail";
    public static final String ds_loginActionPassword = "ds_loginActionPassword";

    private CountedListContent action;
    private int targetResId;
    /**
     * Each of these ids defaults to 0 when its attribute is missing.
     */
    private int emailResId;
    private int passwordResId;

    public SolleVikLoginActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikLoginActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikLoginActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikLoginActionView, defStyleAttr, 0);
        targetResId = array.getResourceId(SolleVikStyleables.SolleVikLoginActionView_ds_target, 0);
        // The email and password ids are read with getResourceId, so the attributes refer to
        // resources rather than holding text.
        emailResId = array.getResourceId(SolleVikStyleables.SolleVikLoginActionView_ds_loginActionEmail, 0);
        passwordResId = array.getResourceId(SolleVikStyleables.SolleVikLoginActionView_ds_loginActionPassword, 0);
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

        // The child list is collected once and shared by both extraction calls, so the candidates
        // and the filter come from the same snapshot of children.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new CountedListContent(
                targetResId,
                emailResId,
                passwordResId,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children)
        );
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * Stores emailResId. Like the other setters, it only affects an action built later by
     * onFinishInflate.
     */
    public void setEmail(int emailResId) {
        this.emailResId = emailResId;
    }

    public void setPassword(int passwordResId) {
        this.passwordResId = passwordResId;
    }

}
