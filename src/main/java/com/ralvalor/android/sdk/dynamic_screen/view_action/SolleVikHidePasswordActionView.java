package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.ShowAction;

import java.util.List;

/**
 * This class is referenced from an XML layout, to describe the relation between
 * Android views.
 * Is used in an XML layout as
 * <com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikHidePasswordActionView
 *             ds:ds_target="@+id..."> [Optional : A SolleVikFilterView]
 * </com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikHidePasswordActionView>
 * <p>
 * NB:
 * this view is used only for traversing the view tree and to find the properties.
 * <p>
 * To generate the Action which can be triggered the getAction method is used.
 *
 */
public class SolleVikHidePasswordActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Resource ID of the target Android view.
     */
    private int targetResId;

    /**
     * Collection of information to build the ShowAction.
     */
    private ShowAction action;

    /**
     * No XML attributes are read here, so the target reads as 0. getAction throws until
     * onFinishInflate runs, which happens only for inflated views.
     */
    public SolleVikHidePasswordActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    /**
     * Extract the attributes from the node.
     *
     * @param context  context of execution
     * @param attrs    list of the attributes declared in the XML layout
     * @param defStyle default style attribute
     */
    private void extractAttributes(Context context, AttributeSet attrs, int defStyle) {
        // The value is read before recycle(), because the TypedArray cannot be used after it. A
        // missing ds_target gives 0.
        TypedArray attributes = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikHidePasswordActionView, defStyle, 0);
        targetResId = attributes.getResourceId(SolleVikStyleables.SolleVikHidePasswordActionView_ds_target, 0);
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

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only the filter is taken. Child action views are not collected, because ShowAction
        // receives no next action candidates.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new ShowAction(targetResId,
                SolleVikActionViewUtils.extractFilter(children)
        );
    }

    /**
     * ViewGroup requires this override. Children are never positioned, since they only carry the
     * filter.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public SolleVikHidePasswordActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikHidePasswordActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        extractAttributes(context, attrs, defStyle);
    }

    /**
     * Takes effect only before onFinishInflate. The action keeps the target read at that time.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * Name of the attribute holding the target view ID.
     */
    public static final String ds_hidePasswordActionTarget = "ds_target";

}
