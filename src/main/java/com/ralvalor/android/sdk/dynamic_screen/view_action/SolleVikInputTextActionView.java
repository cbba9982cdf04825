/*
 * Configures a validated text input from layout attributes. The constructor reads a target id, an
 * input id, minimum and maximum lengths and two error messages. onFinishInflate passes them,
 * together with a filter taken from the child views, into a ValidatedInputAction. getAction
 * returns that action and throws until inflation has completed. The setters adjust the same fields
 * and must be called before onFinishInflate to take effect.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.ValidatedInputAction;

import java.util.List;

public class SolleVikInputTextActionView extends ViewGroup implements SolleVikActionView {

    public static final String ds_inputTextActionTarget = "ds_target";
    public static final String ds_inputTextId = "ds_inputTextId";
    public static final String ds_inputTextMinLength = "ds_inputTextMinLength";
    public static final String ds_inputTextMaxLength = "ds_inputTextMaxLength";
    public static final String ds_inputTextMinError = "ds_inputTextMinError";
    public static final String ds_inputTextMaxError = "ds_inputTextMaxError";

    private ValidatedInputAction action;
    private int targetResId;
    private String inputTextId;
    /**
     * Initialized to 0, but every constructor reassigns both lengths through extractAttributes,
     * whose getInteger default is also 0.
     */
    private int inputTextMinLength = 0;
    private int inputTextMaxLength = 0;
    private String inputTextMinError;
    private String inputTextMaxError;

    public SolleVikInputTextActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public SolleVikInputTextActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public SolleVikInputTextActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikInputTextActionView, defStyleAttr, 0);
        targetResId = array.getResourceId(SolleVikStyleables.SolleVikInputTextActionView_ds_target, 0);
        inputTextId = array.getString(SolleVikStyleables.SolleVikInputTextActionView_ds_inputTextId);
        // A layout giving only ds_inputTextMaxLength as 20 yields min 0 and max 20. With neither
        // attribute, both lengths stay 0.
        inputTextMinLength = array.getInteger(SolleVikStyleables.SolleVikInputTextActionView_ds_inputTextMinLength, 0);
        inputTextMaxLength = array.getInteger(SolleVikStyleables.SolleVikInputTextActionView_ds_inputTextMaxLength, 0);
        // Either message is null when its attribute is missing, and that null reaches the action
        // as is.
        inputTextMinError = array.getString(SolleVikStyleables.SolleVikInputTextActionView_ds_inputTextMinError);
        inputTextMaxError = array.getString(SolleVikStyleables.SolleVikInputTextActionView_ds_inputTextMaxError);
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
        // Argument order is target, id, min length, max length, min error, max error, then the
        // filter. Reordering these would hand the action the wrong values without any error, since
        // the lengths share a type and so do the messages.
        action = new ValidatedInputAction(
                targetResId,
                inputTextId,
                inputTextMinLength,
                inputTextMaxLength,
                inputTextMinError,
                inputTextMaxError,
                SolleVikActionViewUtils.extractFilter(children)
        );
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setInputTextId(String inputTextId) {
        this.inputTextId = inputTextId;
    }

    /**
     * The value is stored as given, with no comparison to the maximum, and forwarded at
     * onFinishInflate.
     */
    public void setInputTextMinLength(int inputTextMinLength) {
        this.inputTextMinLength = inputTextMinLength;
    }

    public void setInputTextMaxLength(int inputTextMaxLength) {
        this.inputTextMaxLength = inputTextMaxLength;
    }

    public void setInputTextMinError(String inputTextMinError) {
        this.inputTextMinError = inputTextMinError;
    }

    public void setInputTextMaxError(String inputTextMaxError) {
        this.inputTextMaxError = inputTextMaxError;
    }
}
