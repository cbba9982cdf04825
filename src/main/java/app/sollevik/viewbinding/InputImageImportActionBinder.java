/*
 * Copies layout attributes onto a SolleVikInputImageImportActionView: an image id, a maximum
 * import width and height in pixels, and a target resource id. isApplicable gates the view type,
 * then applyAttribute runs once per attribute, resolving the raw value through AttributeParser
 * before handing it to the matching setter.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikInputImageImportActionView;

public final class InputImageImportActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // The cast is a precondition: the caller must have matched the view with isApplicable, or
        // this throws ClassCastException.
        SolleVikInputImageImportActionView actionView = (SolleVikInputImageImportActionView) view;
        // The Context is needed by resolveString and resolveInt; parseResId for app:ds_target
        // works from the raw value alone.
        final Context ctx = actionView.getContext();

        switch (key) {
            case "app:ds_inputImageImportId":
                actionView.setInputImageId(AttributeParser.resolveString( ctx, value));
                return true;
            case "app:ds_inputImageImportMaxWidthPixel":
                actionView.setInputImageImportMaxWidth(AttributeParser.resolveInt( ctx, value));
                return true;
            case "app:ds_inputImageImportMaxHeightPixel":
                actionView.setInputImageImportMaxHeight(AttributeParser.resolveInt( ctx, value));
                return true;
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            // Unrecognised keys return false without touching the view, so nothing is claimed that
            // was not set.
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikInputImageImportActionView;
    }
}
