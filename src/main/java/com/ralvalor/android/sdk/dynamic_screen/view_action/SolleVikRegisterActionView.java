package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.CounterAction;

import java.util.List;

/**
 * This view allows to launch the command to register the user.
 * <p>
 * The command needs a list of parameters like the email an the password. And has also
 * an optional terms and conditions validation step.
 * </p>
 */
@SuppressWarnings("unused")
public class SolleVikRegisterActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Names of the XML attributes read below. The two terms constants hold names without the
     * registerAction prefix.
     */
    public static final String ds_registerActionTarget = "ds_target";
    public static final String ds_registerActionEmail = "ds_registerActionEmail";
    public static final String ds_registerActionPassword = "ds_registerActionPassword";
    public static final String ds_registerActionTermsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
    public static final String ds_registerActionTermsAcceptanceCheckboxInverse = "ds_termsAcceptanceCheckboxInverse";

    private int targetResId;
    private int emailResId;
    private int passwordResId;
    private int termsAcceptanceCheckboxResId;
    private boolean termsAcceptanceCheckboxInverse;

    private CounterAction action;

    @SuppressWarnings("unused")
    public SolleVikRegisterActionView(Context context) {
        super(context);

        extractAttrs(context, null, 0);
    }

    @SuppressWarnings("unused")
    public SolleVikRegisterActionView(Context context,
                                           AttributeSet attrs) {
        super(context, attrs);

        extractAttrs(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public SolleVikRegisterActionView(Context context,
                                           AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        extractAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Called from every constructor, before any setter can run.
     */
    private void extractAttrs(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikRegisterActionView, defStyleAttr, 0);

        // Each read falls back to the field's current value. An absent attribute therefore leaves
        // the resource IDs at 0 and the inverse flag at false.
        targetResId = a.getResourceId(SolleVikStyleables.SolleVikRegisterActionView_ds_target, targetResId);
        emailResId = a.getResourceId(SolleVikStyleables.SolleVikRegisterActionView_ds_registerActionEmail, emailResId);
        passwordResId = a.getResourceId(SolleVikStyleables.SolleVikRegisterActionView_ds_registerActionPassword, passwordResId);
        termsAcceptanceCheckboxResId = a.getResourceId(SolleVikStyleables.SolleVikRegisterActionView_ds_termsAcceptanceCheckbox, termsAcceptanceCheckboxResId);
        termsAcceptanceCheckboxInverse = a.getBoolean(SolleVikStyleables.SolleVikRegisterActionView_ds_termsAcceptanceCheckboxInverse, termsAcceptanceCheckboxInverse);

        // The TypedArray must not be read after this call.
        a.recycle();
    }

    /**
     * Provides the action instance after the inflate step.
     *
     * @return A {@link CounterAction} instance.
     */
    @Override
    public Action getAction() {
        // Throws until onFinishInflate has built the action.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    /**
     * Left empty: children are never positioned, because they only carry configuration.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Children are all present once inflation finishes. Every field is copied into the action
        // here, so setter calls made afterwards are ignored.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);

        // Argument order must match the CounterAction constructor. The email, password and
        // checkbox IDs are all ints, so swapping two of them still compiles.
        action = new CounterAction(targetResId,
                                   emailResId,
                                   passwordResId,
                                   termsAcceptanceCheckboxResId,
                                   termsAcceptanceCheckboxInverse,
                                   SolleVikActionViewUtils.extractNextActionCandidates(children),
                                   SolleVikActionViewUtils.extractFilter(children));
    }

    /**
     * Method that sets the target resource ID.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param targetResId Target resource ID.
     */
    @SuppressWarnings("unused")
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * Method that sets the email resource ID.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param email Email resource ID.
     */
    @SuppressWarnings("unused")
    public void setEmail(int email) {
        // Takes a resource ID, not an email address, and stores it as emailResId.
        this.emailResId = email;
    }

    /**
     * Method that sets the password resource ID.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param password Password resource ID.
     */
    @SuppressWarnings("unused")
    public void setPassword(int password) {
        // Takes a resource ID, not a password, and stores it as passwordResId.
        this.passwordResId = password;
    }

    /**
     * Method that sets the terms and condition checkbox resource ID.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param termsAcceptanceCheckboxResId Terms acceptance checkbox resource ID.
     */
    @SuppressWarnings("unused")
    public void setTermsAcceptanceCheckboxResId(int termsAcceptanceCheckboxResId) {
        this.termsAcceptanceCheckboxResId = termsAcceptanceCheckboxResId;
    }

    /**
     * This flag lets you decide if the checked state of the checkbox defines the acceptance or the
     * refusal of the Terms and conditions.
     *
     * @param inverse Set to {@code true} if you want to inverse the acceptance when the checkbox is checked.
     */
    @SuppressWarnings("unused")
    public void setTermsAcceptanceCheckboxInverse(boolean inverse) {
        // Copied into the action only if set before onFinishInflate runs.
        this.termsAcceptanceCheckboxInverse = inverse;
    }
}
