/*
 * Binds layout attributes onto a SolleVikPreviousStepActionView. Only app:ds_target is handled,
 * parsed by AttributeParser.parseResId into the view's target resource id.
 */
package app.sollevik.viewbinding;

import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikPreviousStepActionView;

public final class PreviousStepActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // Valid only after isApplicable returned true; another view type throws
        // ClassCastException.
        SolleVikPreviousStepActionView actionView = (SolleVikPreviousStepActionView) view;
        actionView.getContext();

        switch (key) {
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            // Every other key returns false and nothing is set.
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikPreviousStepActionView;
    }
}
