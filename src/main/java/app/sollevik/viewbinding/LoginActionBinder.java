/*
 * Binds layout attributes onto a SolleVikLoginActionView, setting its email, password and target
 * resource id. isApplicable selects the view type, and applyAttribute then handles one key per
 * call, returning false for keys outside these three.
 */
package app.sollevik.viewbinding;

import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikLoginActionView;

public final class LoginActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // Assumes isApplicable matched this view; any other type throws ClassCastException.
        SolleVikLoginActionView actionView = (SolleVikLoginActionView) view;
        actionView.getContext();

        switch (key) {
            // Email and password are parsed with parseResId, the same parsing as app:ds_target,
            // not resolveString, so neither needs the view's Context.
            case "app:ds_loginActionEmail":
                actionView.setEmail(AttributeParser.parseResId( value));
                return true;
            case "app:ds_loginActionPassword":
                actionView.setPassword(AttributeParser.parseResId( value));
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
        return view instanceof SolleVikLoginActionView;
    }
}
