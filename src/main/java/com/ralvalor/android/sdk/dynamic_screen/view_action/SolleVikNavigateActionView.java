package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.TextFlagContent;

import java.util.List;

/**
 * View that builds a navigation action towards a named screen from its attributes and its children.
 * <p>
 * The action is available through {@link #getAction()} once the view has been inflated.
 * </p>
 */
@SuppressWarnings("unused")
public class SolleVikNavigateActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Names of the XML attributes read below. Several action views share the same ds_target
     * attribute name.
     */
    public static final String ds_navigateActionTarget = "ds_target";
    public static final String ds_navigateActionScreenName = "ds_navigateActionScreenName";
    public static final String ds_transparentScreenDestination = "ds_transparentScreenDestination";

    private int targetResId;
    private String screenName;
    private boolean transparentScreenDestination = false;

    private TextFlagContent action;

    @SuppressWarnings("unused")
    public SolleVikNavigateActionView(Context context) {
        super(context);

        extractAttrs(context, null, 0);
    }

    @SuppressWarnings("unused")
    public SolleVikNavigateActionView(Context context,
                                           AttributeSet attrs) {
        super(context, attrs);

        extractAttrs(context, attrs, 0);
    }

    public SolleVikNavigateActionView(Context context,
                                           AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        extractAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Called from every constructor, so layout values are set before any setter can run. A setter
     * can then override them, but only until onFinishInflate builds the action.
     */
    private void extractAttrs(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikNavigateActionView, defStyleAttr, 0);

        // The field's current value is the fallback, so an absent attribute leaves 0 for the ID
        // and false for the flag.
        targetResId = a.getResourceId(SolleVikStyleables.SolleVikNavigateActionView_ds_target, targetResId);
        // Null when the attribute is absent; the null is passed on to the action as is.
        screenName = a.getString(SolleVikStyleables.SolleVikNavigateActionView_ds_navigateActionScreenName);
        transparentScreenDestination = a.getBoolean(SolleVikStyleables.SolleVikNavigateActionView_ds_transparentScreenDestination, transparentScreenDestination);

        // The TypedArray must not be read after this call.
        a.recycle();
    }

    /**
     * Provides the action instance after the inflate step.
     *
     * @return A {@link TextFlagContent} instance.
     */
    @Override
    public Action getAction() {
        // The action only exists once onFinishInflate has run. A view built in code and never
        // inflated always ends up here.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    /**
     * Left empty: children are never positioned, because they only carry configuration read at
     * inflate time.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The inflater adds all children before calling onFinishInflate, so they can be scanned
        // here. The fields are copied into the action now, and setters called afterwards do not
        // change it.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);

        action = new TextFlagContent(
                targetResId,
                screenName,
                transparentScreenDestination,
                SolleVikActionViewUtils.extractFilter(children)
        );
    }

    /**
     * Method that sets the screen name.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param screenName Screen name.
     */
    @SuppressWarnings("unused")
    public void setScreenName(String screenName) {
        this.screenName = screenName;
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
     * Method that sets the flag which define if the layout screen target is transparent.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param transparentScreenDestination Boolean.
     */
    @SuppressWarnings("unused")
    public void setTransparentScreenDestination(boolean transparentScreenDestination) {
        this.transparentScreenDestination = transparentScreenDestination;
    }
}
