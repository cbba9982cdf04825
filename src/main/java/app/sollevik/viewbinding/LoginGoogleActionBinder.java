/*
 * Binds layout attributes onto a SolleVikLoginGoogleActionView. Only app:ds_target is handled,
 * parsed with AttributeParser.parseResId into the view's target resource id.
 */
package app.sollevik.viewbinding;

import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikLoginGoogleActionView;

public final class LoginGoogleActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // Requires a prior true from isApplicable; any other view type throws ClassCastException.
        SolleVikLoginGoogleActionView actionView = (SolleVikLoginGoogleActionView) view;
        actionView.getContext();

        switch (key) {
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            // All other keys return false and leave the view as it was.
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikLoginGoogleActionView;
    }
}
