/*
 * Applies layout attributes to a SolleVikInputImagePreviewActionView, setting its input image id
 * and target resource id. The caller checks the view type with isApplicable, then hands each key
 * and raw value to applyAttribute, which returns true only for the two keys it sets.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikInputImagePreviewActionView;

public final class InputImagePreviewActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // Only safe after isApplicable returned true; another view type throws ClassCastException.
        SolleVikInputImagePreviewActionView actionView = (SolleVikInputImagePreviewActionView) view;
        final Context ctx = actionView.getContext();

        switch (key) {
            // Uses the same key and the same resolveString call as the import binder, so an import
            // view and a preview view given one value receive matching ids.
            case "app:ds_inputImageImportId":
                actionView.setInputImageId(AttributeParser.resolveString( ctx, value));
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
        return view instanceof SolleVikInputImagePreviewActionView;
    }
}
