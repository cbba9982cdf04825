/*
 * Binds layout attributes onto a SolleVikOfferPremiumPassActionView. Only app:ds_target is
 * handled, parsed by AttributeParser.parseResId into the view's target resource id.
 */
package app.sollevik.viewbinding;

import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikOfferPremiumPassActionView;

public final class OfferPremiumPassActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // The cast holds only when isApplicable returned true for this view; otherwise it throws
        // ClassCastException.
        SolleVikOfferPremiumPassActionView actionView = (SolleVikOfferPremiumPassActionView) view;
        actionView.getContext();

        switch (key) {
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            // Every other key returns false and changes nothing on the view.
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikOfferPremiumPassActionView;
    }
}
