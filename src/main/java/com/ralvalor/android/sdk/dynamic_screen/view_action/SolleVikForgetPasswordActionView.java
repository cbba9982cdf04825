/*
 * Builds a CountAction from an XML node that names a target view and a second view id taken from
 * the email attribute. The constructors read both ids through extractAttrs. onFinishInflate then
 * combines them with the child views: nested action views become next candidates in child order,
 * and the first filter child, or an always-true filter, guards the action. getAction hands back
 * that single instance and throws before inflation. setTargetResId and setEmail only change the
 * fields, so they count only when called before onFinishInflate.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.CountAction;

import java.util.List;

/*
 Is used in an XML layout as:
 <com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikForgetPasswordActionView
        ds:ds_target="@+id/input"
        ds:ds_forgetPasswordActionEmail="@+id/...">
     [Optional : A SolleVikFilterView]
 </com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikForgetPasswordActionView>
 */
public class SolleVikForgetPasswordActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Resource ID of the target Android view.
     */
    private int targetResId;
    /**
     * Resource ID read from the email attribute
     */
    private int emailResId;

    /**
     * Collection of information to build the CountAction
     */
    private CountAction action;

    public SolleVikForgetPasswordActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both ids default to 0 when the attribute is absent, as with the Context-only constructor
        // that passes null attrs.
        TypedArray attributes = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikForgetPasswordActionView, defStyleAttr, 0);
        targetResId = attributes.getResourceId(SolleVikStyleables.SolleVikForgetPasswordActionView_ds_target, 0);
        emailResId = attributes.getResourceId(SolleVikStyleables.SolleVikForgetPasswordActionView_ds_forgetPasswordActionEmail, 0);
        attributes.recycle();
    }

    @Override
    public Action getAction() {
        // Throws instead of returning null, so a read before inflation fails at once.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        // The email id is passed as a raw resource id, not resolved to a view here, and is 0 if
        // the attribute was missing.
        action = new CountAction(
                targetResId,
                emailResId,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children)
        );
    }

    /**
     * Lays out nothing, so children stay unplaced; they are read only for their filter and
     * actions.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public SolleVikForgetPasswordActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikForgetPasswordActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setEmail(int emailResId) {
        this.emailResId = emailResId;
    }

    /**
     * Name of the attribute holding the target view ID.
     */
    public static final String ds_forgetPasswordActionTarget = "ds_target";
    /**
     * Name of the attribute holding the email resource ID.
     */
    public static final String ds_forgetPasswordActionEmail = "ds_forgetPasswordActionEmail";
}
