/*
 * Builds a CloseAction from a target resource ID and a filter taken from this view's children. The
 * constructors read the target from layout attributes, and onFinishInflate then creates the action
 * once all children exist. getAction returns that action afterwards, so setTargetResId only has an
 * effect if it is called before inflation finishes.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.CloseAction;

import java.util.List;

/**
 * An action which let you read a specific video.
 */
@SuppressWarnings("unused")
public class SolleVikReadVideoActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_readVideoActionTarget = "ds_target";

    /**
     * Set to 0 when the ds_target attribute is absent.
     */
    private int targetResId;

    private CloseAction action;

    @SuppressWarnings("unused")
    public SolleVikReadVideoActionView(Context context) {
        super(context);

        extractAttributes(context, null, 0);
    }

    @SuppressWarnings("unused")
    public SolleVikReadVideoActionView(Context context,
                                            AttributeSet attrs) {
        super(context, attrs);

        extractAttributes(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public SolleVikReadVideoActionView(Context context,
                                            AttributeSet attrs,
                                            int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        extractAttributes(context, attrs, defStyleAttrs);
    }

    private void extractAttributes(Context context,
                                   AttributeSet attrs,
                                   int defStyleAttrs) {
        // The one- and two-argument constructors pass 0 as defStyleAttrs, so only explicit
        // attributes and theme values apply.
        TypedArray a = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikReadVideoActionView, defStyleAttrs, 0);

        targetResId = a.getResourceId(SolleVikStyleables.SolleVikReadVideoActionView_ds_target, 0);

        // The TypedArray is returned to its pool here and must not be read after this call.
        a.recycle();
    }

    /**
     * Provides the action instance after the inflate step.
     *
     * @return A {@link CloseAction} instance.
     */
    @Override
    public Action getAction() {
        // action stays null until onFinishInflate has run, so an earlier call throws.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    /**
     * Left empty, so this view never positions its children; they only supply data for the action.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Children are complete only once inflation finishes, which is why the action is built
        // here and not in a constructor.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);

        // targetResId is captured at this moment, so a later setTargetResId leaves the built
        // action unchanged.
        action = new CloseAction(targetResId, SolleVikActionViewUtils.extractFilter(children));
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
