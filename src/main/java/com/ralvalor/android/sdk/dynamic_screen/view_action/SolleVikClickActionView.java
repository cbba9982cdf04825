/*
 * Turns an XML layout node into a LabelAction. A constructor reads the target view id and the
 * click payload from styled attributes. onFinishInflate then builds the action from those values,
 * the first filter child and any nested action views. getAction only returns that stored result,
 * so the setters change the action only if they run before inflation finishes.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.LabelAction;

import java.util.List;

public class SolleVikClickActionView extends ViewGroup implements SolleVikActionView{

    /**
     * Resource ID of the target Android view.
     */
    private int targetResId;
    /**
     * Payload of the click event
     */
    private String eventPayload;

    /**
     * Collection of information to build the LabelAction
     */
    private LabelAction action;

    public SolleVikClickActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    /**
     * The id falls back to 0 and the payload to null when neither the layout nor a style sets
     * them. The TypedArray is recycled only after both reads, because it must not be read once
     * released.
     */
    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikClickActionView, defStyleAttr, 0);
        targetResId = attributes.getResourceId(SolleVikStyleables.SolleVikClickActionView_ds_target, 0);
        eventPayload = attributes.getString(SolleVikStyleables.SolleVikClickActionView_ds_clickActionEventPayload);
        attributes.recycle();
    }

    /**
     * Returns the LabelAction built from the attributes and the list of the Children for this ViewAction.
     *
     * @return action to launch
     * @throws IllegalStateException during the execution getAction() without an onFinishInflate from the layout
     */
    @Override
    public Action getAction() {
        // Null means onFinishInflate has not run, as for a view created with new rather than
        // inflated from XML.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken in index order, so with filter views at indices 0 and 2, the one at 0
        // is used. With no filter child the action gets an always-passing filter, and with no
        // action children it gets an empty candidate list.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new LabelAction(
                targetResId,
                eventPayload,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children)
        );
    }

    /**
     * Children are never placed; this group only carries data for the action.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }
    public SolleVikClickActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikClickActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }
    public void setEventPayload(String eventPayload){
        this.eventPayload = eventPayload;
    }

    public static final String ds_clickActionTarget = "ds_target";
    public static final String ds_clickActionEventPayload = "ds_clickActionEventPayload";
}
