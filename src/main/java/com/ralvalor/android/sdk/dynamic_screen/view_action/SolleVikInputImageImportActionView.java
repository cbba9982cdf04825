/*
 * Describes an image-import step declared in a layout. The constructor reads a target id, an image
 * id and a maximum width and height in pixels. onFinishInflate packs them, with a filter derived
 * from the child views, into a RangedAction. getAction returns that action and throws before
 * inflation completes. The four setters only update the fields that onFinishInflate reads.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.RangedAction;

import java.util.List;

public class SolleVikInputImageImportActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_inputImageImportActionTarget = "ds_target";
    public static final String ds_inputImageImportId = "ds_inputImageImportId";
    public static final String ds_inputImageImportMaxWidthPixel = "ds_inputImageImportMaxWidthPixel";
    public static final String ds_inputImageImportMaxHeightPixel = "ds_inputImageImportMaxHeightPixel";

    private RangedAction action;
    private int targetResId;
    private String inputImageId;
    /**
     * The -1 initializers run before the constructor body, but extractAttributes overwrites both
     * fields. -1 survives only as the getInt default when an attribute is absent.
     */
    private int inputImageImportMaxWidth = -1;
    private int inputImageImportMaxHeight = -1;

    public SolleVikInputImageImportActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public SolleVikInputImageImportActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikInputImageImportActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikInputImageImportActionView, defStyleAttr, 0);
        targetResId = array.getResourceId(SolleVikStyleables.SolleVikInputImageImportActionView_ds_target, 0);
        // getString returns null when ds_inputImageImportId is missing, and that null is passed
        // unchanged to RangedAction.
        inputImageId =  array.getString(SolleVikStyleables.SolleVikInputImageImportActionView_ds_inputImageImportId);
        // A layout that leaves out the width and sets only the height to 800 produces the
        // RangedAction size arguments (-1, 800).
        inputImageImportMaxWidth =  array.getInt(SolleVikStyleables.SolleVikInputImageImportActionView_ds_inputImageImportMaxWidthPixel, -1);
        inputImageImportMaxHeight =  array.getInt(SolleVikStyleables.SolleVikInputImageImportActionView_ds_inputImageImportMaxHeightPixel, -1);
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
        // Argument order is target, image id, width, height, then the filter. Swapping width and
        // height here would transpose the limits without any error.
        action = new RangedAction(targetResId, inputImageId, inputImageImportMaxWidth, inputImageImportMaxHeight, SolleVikActionViewUtils.extractFilter(children));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setInputImageId(String inputImageId) {
        this.inputImageId = inputImageId;
    }

    public void setInputImageImportMaxWidth(int inputImageImportMaxWidth) {
        this.inputImageImportMaxWidth = inputImageImportMaxWidth;
    }

    public void setInputImageImportMaxHeight(int inputImageImportMaxHeight) {
        this.inputImageImportMaxHeight = inputImageImportMaxHeight;
    }
}
