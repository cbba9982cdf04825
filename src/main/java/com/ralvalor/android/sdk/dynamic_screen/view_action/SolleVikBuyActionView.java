package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.NamedAction;

import java.util.List;

/*
Is used in an XML layout as:
    <com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikBuyActionView
            ds:ds_target="@+id..."
            ds:ds_buyActionSku="example_product_sku">
          <*Optional : A SolleVikFilterView *>
    </com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikBuyActionView>
 */
public class SolleVikBuyActionView extends ViewGroup implements SolleVikActionView{

    /**
     * Resource ID of the target Android view.
     */
    private int targetResId;
    /**
     * SKU of the product to buy
     */
    private String sku;

    /**
     * Collection of information to build the NamedAction
     */
    private NamedAction action;

    /**
     * No XML attributes are read here: the target reads as 0 and the sku as null. onFinishInflate
     * only runs for inflated views, so getAction throws until it is called.
     */
    public SolleVikBuyActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    /**
     * An absent ds_buyActionSku gives a null sku and an absent ds_target gives 0. Both are read
     * before recycle().
     */
    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikBuyActionView, defStyleAttr, 0);
        targetResId = attributes.getResourceId(SolleVikStyleables.SolleVikBuyActionView_ds_target, 0);
        sku =  attributes.getString(SolleVikStyleables.SolleVikBuyActionView_ds_buyActionSku);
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
        // Null until onFinishInflate has built the NamedAction.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are complete at this point. NamedAction takes the candidates before the filter,
        // the reverse of ListAction's order.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);
        action = new NamedAction(
                targetResId,
                sku,
                SolleVikActionViewUtils.extractNextActionCandidates(children),
                SolleVikActionViewUtils.extractFilter(children)
        );
    }

    /**
     * ViewGroup requires this override. Children are never positioned; this view only carries data
     * for the action.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }
    public SolleVikBuyActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public SolleVikBuyActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Both setters take effect only before onFinishInflate. The action keeps the values read when
     * it was built.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }
    public void setSku(String sku){
        this.sku = sku;
    }

    public static final String ds_buyActionTarget = "ds_target";
    public static final String ds_buyActionSku = "ds_buyActionSku";
}
