/*
 * Inflated from XML as an invisible ViewGroup, it reads a target resource id and a sku string from
 * its styled attributes in the constructor. In onFinishInflate it combines them with a filter
 * derived from its child views into a PriceAction, which getAction hands out. getAction works only
 * after onFinishInflate has run. The setters change the fields read at that point, so calls made
 * after inflation do not alter the action already built.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.PriceAction;

import java.util.List;

public class SolleVikInjectBillingTextActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Both constants equal the attribute names whose styleable indices extractAttrs reads.
     */
    public static final String ds_injectBillingTextTarget = "ds_target";
    public static final String ds_injectBillingTextSku = "ds_injectBillingTextSku";

    private PriceAction action;
    private int targetResId;
    private String sku;

    public SolleVikInjectBillingTextActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public SolleVikInjectBillingTextActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikInjectBillingTextActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // With the one-argument constructor, attrs is null and defStyleAttr is 0, so only theme
        // values can apply. Otherwise targetResId falls back to 0 and sku to null. The array is
        // recycled only after both reads.
        TypedArray array = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikInjectBillingTextActionView, defStyleAttr, 0);
        targetResId = array.getResourceId(SolleVikStyleables.SolleVikInjectBillingTextActionView_ds_target, 0);
        sku = array.getString(SolleVikStyleables.SolleVikInjectBillingTextActionView_ds_injectBillingTextSku);
        array.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // No specific layout for the view itself, children are not displayed
    }

    @Override
    public Action getAction() {
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new PriceAction(targetResId, sku, SolleVikActionViewUtils.extractFilter(children));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
