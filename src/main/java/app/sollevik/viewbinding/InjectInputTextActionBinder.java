/*
 * Transfers layout attributes onto a SolleVikInjectInputTextActionView. The caller first checks
 * isApplicable, then passes each attribute key and raw value to applyAttribute, which sets the
 * view's target resource id and reports whether it used the key.
 */
package app.sollevik.viewbinding;

import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikInjectInputTextActionView;

public final class InjectInputTextActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // The cast assumes isApplicable already returned true for this view; any other view type
        // throws ClassCastException here.
        SolleVikInjectInputTextActionView actionView = (SolleVikInjectInputTextActionView) view;
        actionView.getContext();

        switch (key) {
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            // Every other key returns false, so the caller knows this binder left it unapplied.
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikInjectInputTextActionView;
    }
}
