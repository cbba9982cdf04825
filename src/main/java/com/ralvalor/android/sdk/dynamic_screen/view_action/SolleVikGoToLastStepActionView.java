package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.ListedAction;

import java.util.List;

/* This class is referenced from an XML layout.
 * Is used in an XML layout as:
 <com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikGoToLastStepActionView
            ds:ds_target="@+id/completion"
            ds:ds_goToLastStepEventPayload="..."
            >
            [Optional : A SolleVikFilterView]
 </com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikGoToLastStepActionView>

 Action ListedAction is generated with this view
 */
public class SolleVikGoToLastStepActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Resource ID of the target Android view.
     */
    private int targetResId;
    /**
     * Payload of the event, empty when not set in the layout
     */
    private String eventPayload;

    /**
     * Collection of information to build the ListedAction
     */
    private ListedAction action;

    /**
     * No XML attributes are read here, so the target reads as 0 and the payload becomes "".
     * getAction throws until onFinishInflate runs.
     */
    public SolleVikGoToLastStepActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikGoToLastStepActionView, defStyleAttr, 0);
        // An absent ds_target gives 0. Both values are read before recycle(), because the
        // TypedArray cannot be used after it.
        targetResId = attributes.getResourceId(SolleVikStyleables.SolleVikGoToLastStepActionView_ds_target, 0);
        String eventPayload = attributes.getString(SolleVikStyleables.SolleVikGoToLastStepActionView_ds_goToLastStepEventPayload);
        // getString returns null for an absent attribute. It is replaced by "" so that a
        // ListedAction built from XML never receives a null payload.
        this.eventPayload = eventPayload != null ? eventPayload : "";
        attributes.recycle();
    }

    /**
     * Returns the ListedAction built from the attributes and the list of the Children for this ViewAction.
     *
     * @return action to launch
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
        // The children are complete here. Candidates and the filter come only from direct
        // children.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new ListedAction(
                targetResId,
                eventPayload,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children)
        );
    }

    /**
     * ViewGroup requires this override. Children are never positioned.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public SolleVikGoToLastStepActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikGoToLastStepActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    /**
     * These setters only matter before onFinishInflate, since the action keeps the values read
     * then.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * Stores the argument as given. Unlike the attribute path, null is not replaced by "".
     */
    public void setEventPayload(String eventPayload) {
        this.eventPayload = eventPayload;
    }

    /**
     * Name of the attribute holding the target view ID.
     */
    public static final String ds_goToLastStepActionTarget = "ds_target";
    /**
     * Name of the attribute holding the event payload.
     */
    public static final String ds_goToLastStepEventPayload = "ds_goToLastStepEventPayload";
}
