/*
 * Declares, in a layout, a preview step tied to an imported image. A target resource id and an
 * image id are read from styled attributes at construction. onFinishInflate wraps them, with a
 * filter derived from the inflated children, in a TitleAction. getAction serves that object and
 * throws if inflation has not finished.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.TitleAction;

import java.util.List;

public class SolleVikInputImagePreviewActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Both constants match the ds_target and ds_inputImageImportId styleable indices read in
     * extractAttributes.
     */
    public static final String ds_inputImageImportActionTarget = "ds_target";
    public static final String ds_inputImageImportId = "ds_inputImageImportId";

    private TitleAction action;
    private int targetResId;
    private String inputImageId;

    public SolleVikInputImagePreviewActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public SolleVikInputImagePreviewActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikInputImagePreviewActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikInputImagePreviewActionView, defStyleAttr, 0);
        targetResId = array.getResourceId(SolleVikStyleables.SolleVikInputImagePreviewActionView_ds_target, 0);
        // Null when the attribute is absent. The TypedArray is recycled only after this second
        // read.
        inputImageId =  array.getString(SolleVikStyleables.SolleVikInputImagePreviewActionView_ds_inputImageImportId);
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
        // The action captures the field values at this moment, so setTargetResId or
        // setInputImageId called afterwards leaves it unchanged.
        action = new TitleAction(targetResId, inputImageId, SolleVikActionViewUtils.extractFilter(children));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setInputImageId(String inputImageId) {
        this.inputImageId = inputImageId;
    }
}
