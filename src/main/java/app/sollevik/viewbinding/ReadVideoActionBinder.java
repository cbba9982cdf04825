/*
 * Binds layout attributes onto a SolleVikReadVideoActionView. Only app:ds_target is handled,
 * parsed by AttributeParser.parseResId into the view's target resource id.
 */
package app.sollevik.viewbinding;

import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikReadVideoActionView;

public final class ReadVideoActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // Depends on isApplicable having matched this view; otherwise the cast throws
        // ClassCastException.
        SolleVikReadVideoActionView actionView = (SolleVikReadVideoActionView) view;
        actionView.getContext();

        switch (key) {
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            // Any other key returns false and leaves the view unchanged.
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikReadVideoActionView;
    }
}
