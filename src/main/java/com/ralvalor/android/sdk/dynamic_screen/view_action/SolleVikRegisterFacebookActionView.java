/*
 * Builds a ThresholdAction for the Facebook registration view. A constructor pulls the target id,
 * the terms checkbox id and the inverse flag from the styleable, and setters may replace them.
 * onFinishInflate freezes those values together with the next action candidates and the filter
 * found among the children. getAction returns only that object, so inflation must come first.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.action.Action;
import app.action.ThresholdAction;
import app.resources.SolleVikStyleables;

import java.util.List;

/**
 * Launches the registration with Facebook, with an optional terms and conditions checkbox. Direct
 * child action views are the next action candidates, a SolleVikFilterView child the filter.
 */
public class SolleVikRegisterFacebookActionView extends ViewGroup implements SolleVikActionView {

    /**
     * 0 if ds_target is missing, since the fallback passed in extractAttrs is this field, still 0
     * when the constructors run.
     */
    private int targetResId;
    private int termsAcceptanceCheckboxResId;
    private boolean termsAcceptanceCheckboxInverse;

    private ThresholdAction action;

    public SolleVikRegisterFacebookActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikRegisterFacebookActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikRegisterFacebookActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Null attrs still resolve through defStyleAttr and the theme. recycle afterward releases
        // the TypedArray, so it is read only in between.
        TypedArray a = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikRegisterFacebookActionView, defStyleAttr, 0);
        targetResId = a.getResourceId(SolleVikStyleables.SolleVikRegisterFacebookActionView_ds_target, targetResId);
        termsAcceptanceCheckboxResId = a.getResourceId(SolleVikStyleables.SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckbox, termsAcceptanceCheckboxResId);
        termsAcceptanceCheckboxInverse = a.getBoolean(SolleVikStyleables.SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckboxInverse, termsAcceptanceCheckboxInverse);
        a.recycle();
    }

    @Override
    public Action getAction() {
        // Set only by onFinishInflate, so a view built in code and never inflated throws here.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    /**
     * Lays out no child, so nested action and filter views are read as data and never positioned.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Taken after super.onFinishInflate so the XML children are present. Later setter calls
        // leave the action as it is built here.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new ThresholdAction(targetResId,
                termsAcceptanceCheckboxResId,
                termsAcceptanceCheckboxInverse,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setTermsAcceptanceCheckboxResId(int termsAcceptanceCheckboxResId) {
        this.termsAcceptanceCheckboxResId = termsAcceptanceCheckboxResId;
    }

    public void setTermsAcceptanceCheckboxInverse(boolean inverse) {
        this.termsAcceptanceCheckboxInverse = inverse;
    }
}
