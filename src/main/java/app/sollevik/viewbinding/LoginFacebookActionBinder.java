/*
 * Binds layout attributes onto a SolleVikLoginFacebookActionView. Only app:ds_target is handled,
 * parsed with AttributeParser.parseResId into the view's target resource id.
 */
package app.sollevik.viewbinding;

import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikLoginFacebookActionView;

public final class LoginFacebookActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // The cast depends on isApplicable having matched the view; otherwise it throws
        // ClassCastException.
        SolleVikLoginFacebookActionView actionView = (SolleVikLoginFacebookActionView) view;
        actionView.getContext();

        switch (key) {
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            // Other keys return false and set nothing.
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikLoginFacebookActionView;
    }
}
