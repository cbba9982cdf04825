/*
 * Configures a SolleVikInputTextActionView from layout attributes: an input text id, minimum and
 * maximum lengths, an error text for each bound, and a target resource id. After isApplicable
 * confirms the view type, applyAttribute is called per attribute and resolves values against the
 * view's Context before setting them.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikInputTextActionView;

public final class InputTextActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // Relies on isApplicable having been checked; a mismatched view throws ClassCastException
        // here.
        SolleVikInputTextActionView actionView = (SolleVikInputTextActionView) view;
        // Needed by resolveText for the error messages and by resolveInt for the length bounds.
        final Context ctx = actionView.getContext();

        switch (key) {
            case "app:ds_inputTextId":
                // The id is handed to the view exactly as written, without going through
                // AttributeParser, unlike the id keys in the image binders.
                actionView.setInputTextId( value);
                return true;
            case "app:ds_inputTextMaxError":
                // Error messages go through resolveText rather than resolveString, which the other
                // binders use for string-valued keys.
                actionView.setInputTextMaxError(AttributeParser.resolveText( ctx, value));
                return true;
            case "app:ds_inputTextMinError":
                actionView.setInputTextMinError(AttributeParser.resolveText( ctx, value));
                return true;
            case "app:ds_inputTextMaxLength":
                // Each bound is set on its own as its attribute arrives; this method does not
                // compare the minimum with the maximum.
                actionView.setInputTextMaxLength(AttributeParser.resolveInt( ctx, value));
                return true;
            case "app:ds_inputTextMinLength":
                actionView.setInputTextMinLength(AttributeParser.resolveInt( ctx, value));
                return true;
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikInputTextActionView;
    }
}
