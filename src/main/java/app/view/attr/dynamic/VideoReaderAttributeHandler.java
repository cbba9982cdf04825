/*
 * Configures a video reader view. It sets the source URI as a string, a placeholder as a drawable
 * resource id, the width and height ratios as floats, and a boolean passed to
 * setRatioWidthReference. Unknown names return false with the view untouched.
 */
package app.view.attr.dynamic;

import android.content.Context;
import android.view.View;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;

public final class VideoReaderAttributeHandler implements ViewAttrHandler {
    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikVideoReaderView;
    }

    @Override
    public boolean applyAttribute(View view, String keyName, String attrValue) {
        // The cast assumes isApplicable already accepted this view.
        SolleVikVideoReaderView view2 = (SolleVikVideoReaderView) view;
        Context context = view2.getContext();
        switch (keyName) {
            case "app:ds_videoReaderSrcUri":
                view2.setSourceUri(AttributeParser.parseString(context, attrValue));
                break;
            case "app:ds_videoReaderSrcPlaceholder":
                // The placeholder is resolved to a drawable resource id here, so the view receives
                // an int rather than the reference text.
                view2.setSourcePlaceHolder(AttributeParser.parseDrawableRes(context, attrValue));
                break;
            case "app:ds_videoReaderRatioHeight":
                view2.setRatioHeight(AttributeParser.parseFloat(context, attrValue));
                break;
            case "app:ds_videoReaderRatioWidth":
                view2.setRatioWidth(AttributeParser.parseFloat(context, attrValue));
                break;
            case "app:ds_videoReaderRatioWidthReference":
                view2.setRatioWidthReference(AttributeParser.parseBoolean(context, attrValue));
                break;
            default:
                return false;
        }

        return true;
    }
}
