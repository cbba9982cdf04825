package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.TextAction;

import java.util.List;

/**
 * View that builds an action opening a URL from its attributes and its children
 * (next action candidates and filter).
 */
@SuppressWarnings("unused")
public class SolleVikOpenUrlActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_openUrlActionTarget = "ds_target";
    public static final String ds_openUrlActionUrl = "ds_openUrlActionUrl";

    private int targetResId;
    private String url;

    private TextAction action;

    @SuppressWarnings("unused")
    public SolleVikOpenUrlActionView(Context context) {
        super(context);

        init(context,
             null);
    }

    @SuppressWarnings("unused")
    public SolleVikOpenUrlActionView(Context context,
                                          AttributeSet attrs) {
        super(context, attrs);

        init(context,
             attrs);
    }

    @SuppressWarnings("unused")
    public SolleVikOpenUrlActionView(Context context,
                                          AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context,
             attrs);
    }

    /**
     * Shared by all constructors, so every creation path gets the same draw flag and attribute
     * values.
     */
    private void init(Context context,
                      AttributeSet attrs) {
        // This view draws nothing itself, and the flag lets the framework skip its draw step.
        setWillNotDraw(true);

        extractAttrs(context, attrs);
    }

    /**
     * Passes 0 for both default style arguments, so the constructor's defStyleAttr is ignored. An
     * absent ds_target gives 0 and an absent URL gives null.
     */
    private void extractAttrs(Context context,
                              AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikOpenUrlActionView, 0, 0);

        // try/finally recycles the TypedArray even when a read throws.
        try {
            targetResId = a.getResourceId(SolleVikStyleables.SolleVikOpenUrlActionView_ds_target, 0);
            url = a.getString(SolleVikStyleables.SolleVikOpenUrlActionView_ds_openUrlActionUrl);

        } finally {
            a.recycle();
        }
    }

    /**
     * Provides the action instance after the inflate step.
     *
     * @return A {@link TextAction} instance.
     */
    @Override
    public Action getAction() {
        // Throws until onFinishInflate has built the action.
        if (action == null) {
            throw new IllegalStateException("get Action should be called after inflate");
        }
        return action;
    }

    /**
     * Left empty: children are never laid out, because they only carry configuration.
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

        // All children exist once inflation finishes. The URL and target are copied now, so setter
        // calls made after this point are not reflected in the action.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);

        action = new TextAction(targetResId,
                                url,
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
     * Method that sets the URL.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param url URL.
     */
    @SuppressWarnings("unused")
    public void setUrl(String url) {
        this.url = url;
    }
}
