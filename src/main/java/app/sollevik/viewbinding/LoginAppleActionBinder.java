/*
 * Binds layout attributes onto a SolleVikLoginAppleActionView. The only key handled is
 * app:ds_target, parsed with AttributeParser.parseResId into the view's target resource id.
 */
package app.sollevik.viewbinding;

import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikLoginAppleActionView;

public final class LoginAppleActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // Valid only after isApplicable returned true; another view type throws
        // ClassCastException.
        SolleVikLoginAppleActionView actionView = (SolleVikLoginAppleActionView) view;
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
        return view instanceof SolleVikLoginAppleActionView;
    }
}
