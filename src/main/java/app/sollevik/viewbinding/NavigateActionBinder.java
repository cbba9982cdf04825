/*
 * Configures a SolleVikNavigateActionView from layout attributes: the destination screen name,
 * whether that destination is transparent, and the target resource id. After isApplicable confirms
 * the type, applyAttribute resolves each raw value through AttributeParser and calls one setter
 * per key.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikNavigateActionView;

public final class NavigateActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // Only valid after isApplicable has matched this view; otherwise ClassCastException.
        SolleVikNavigateActionView actionView = (SolleVikNavigateActionView) view;
        // Used by resolveString for the screen name and by resolveBoolean for the transparency
        // flag.
        final Context ctx = actionView.getContext();

        switch (key) {
            case "app:ds_navigateActionScreenName":
                actionView.setScreenName(AttributeParser.resolveString( ctx, value));
                return true;
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            case "app:ds_transparentScreenDestination":
                // Each case calls a different setter, so within this method the order in which
                // attributes arrive does not change the result.
                actionView.setTransparentScreenDestination(AttributeParser.resolveBoolean( ctx, value));
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikNavigateActionView;
    }
}
