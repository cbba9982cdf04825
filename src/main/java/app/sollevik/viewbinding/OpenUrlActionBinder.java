/*
 * Configures a SolleVikOpenUrlActionView from layout attributes, setting the URL to open and the
 * target resource id. The caller checks isApplicable first, then applyAttribute resolves each
 * value and calls the matching setter.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikOpenUrlActionView;

public final class OpenUrlActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // A view of another type throws ClassCastException here, so isApplicable must be checked
        // first.
        SolleVikOpenUrlActionView actionView = (SolleVikOpenUrlActionView) view;
        final Context ctx = actionView.getContext();

        switch (key) {
            case "app:ds_openUrlActionUrl":
                // The URL goes through resolveString with the view's Context, so what the view
                // receives is the resolved string, not necessarily the raw attribute text.
                actionView.setUrl(AttributeParser.resolveString( ctx, value));
                return true;
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            // Unknown keys return false without touching the view.
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikOpenUrlActionView;
    }
}
