/*
 * Applies layout attributes to a SolleVikPermissionActionView: the permission name, a condition
 * string that governs whether the next actions run, and the target resource id. isApplicable gates
 * the view type; applyAttribute then resolves each value through AttributeParser and calls one
 * setter per key.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikPermissionActionView;

public final class PermissionActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // Requires isApplicable to have matched; any other view type throws ClassCastException.
        SolleVikPermissionActionView actionView = (SolleVikPermissionActionView) view;
        final Context ctx = actionView.getContext();

        switch (key) {
            case "app:ds_permissionExecuteNextActionsCondition":
                // The condition reaches the view only as a resolved string; how it is interpreted
                // is decided by the view, not in this method.
                actionView.setPermissionExecuteNextActionsConditionString(AttributeParser.resolveString( ctx, value));
                return true;
            case "app:ds_permissionName":
                actionView.setPermissionName(AttributeParser.resolveString( ctx, value));
                return true;
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            // Other keys return false and leave the view as it was.
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikPermissionActionView;
    }
}
