package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.ActionGroup;

import java.util.List;

/**
 * View that builds a premium pass offer action from its attributes and its children
 * (next action candidates and filter).
 */
@SuppressWarnings("unused")
public class SolleVikOfferPremiumPassActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_offerPremiumPassActionTarget = "ds_target";

    private int targetResId;

    private ActionGroup action;

    @SuppressWarnings("unused")
    public SolleVikOfferPremiumPassActionView(Context context) {
        super(context);

        extractAttrs(context, null);
    }

    @SuppressWarnings("unused")
    public SolleVikOfferPremiumPassActionView(Context context,
                                                   AttributeSet attrs) {
        super(context, attrs);

        extractAttrs(context, attrs);
    }

    @SuppressWarnings("unused")
    public SolleVikOfferPremiumPassActionView(Context context,
                                                   AttributeSet attrs,
                                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        extractAttrs(context, attrs);
    }

    /**
     * Passes 0 for both default style arguments, so the defStyleAttr given to the constructor
     * never affects the values read. An absent ds_target yields 0.
     */
    private void extractAttrs(Context context,
                              AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikOfferPremiumPassActionView, 0, 0);

        // try/finally recycles the TypedArray even when a read throws.
        try {
            targetResId = a.getResourceId(SolleVikStyleables.SolleVikOfferPremiumPassActionView_ds_target, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Provides the action instance after the inflate step.
     *
     * @return A {@link ActionGroup} instance.
     */
    @Override
    public Action getAction() {
        // Throws until onFinishInflate has built the action.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate.");
        }
        return action;
    }

    /**
     * Left empty: children are never positioned, because they only carry configuration.
     */
    @Override
    public void onLayout(boolean changed,
                         int l,
                         int t,
                         int r,
                         int b) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The inflater has added every child by now. The action copies targetResId at this moment,
        // so a later setTargetResId call is ignored.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);

        action = new ActionGroup(targetResId,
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
}
