package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.action.Action;
import app.action.RangeAction;

import java.util.List;

/**
 * Launches the registration with only an email, with an optional terms and conditions checkbox.
 * Its attributes come from layout text only (SolleVikRegisterWithoutPasswordAttrAdapter).
 */
public class SolleVikRegisterWithoutPasswordActionView extends ViewGroup implements SolleVikActionView {

    private int targetResId;
    private int emailResId;
    private int termsAcceptanceCheckboxResId;
    private boolean termsAcceptanceCheckboxInverse;

    private RangeAction action;

    public SolleVikRegisterWithoutPasswordActionView(Context context) {
        super(context);
    }

    @Override
    public Action getAction() {
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        // RangeAction keeps the checkbox id in min and the email view id in max, where
        // ActionHandler reads the email.
        action = new RangeAction(targetResId,
                termsAcceptanceCheckboxResId,
                emailResId,
                termsAcceptanceCheckboxInverse,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * @param email id of the view that holds the email.
     */
    public void setEmail(int email) {
        this.emailResId = email;
    }

    public void setTermsAcceptanceCheckboxResId(int termsAcceptanceCheckboxResId) {
        this.termsAcceptanceCheckboxResId = termsAcceptanceCheckboxResId;
    }

    public void setTermsAcceptanceCheckboxInverse(boolean inverse) {
        this.termsAcceptanceCheckboxInverse = inverse;
    }
}
