/*
 * Sets the corner radii and background colour of a corner view. Dimensions go through
 * parseDimension, and a colour is either a literal #-colour or the default colour of a resolved
 * colour state list. Unknown names return false.
 */
package app.view.attr.dynamic;

import android.content.Context;
import android.view.View;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikCornerView;

public final class CornerViewAttributeHandler implements ViewAttrHandler {
    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikCornerView;
    }

    @Override
    public boolean applyAttribute(View view, String keyName, String attrValue) {
        // The cast assumes isApplicable already accepted this view; any other type throws
        // ClassCastException.
        SolleVikCornerView view2 = (SolleVikCornerView) view;
        Context context = view2.getContext();
        switch (keyName) {
            case "app:ds_cornerViewAll":
                view2.setCorner(AttributeParser.parseDimension(context, attrValue));
                break;
            case "app:ds_cornerViewBottomLeft":
                // The four-argument setCorner takes top-left, top-right, bottom-right,
                // bottom-left; each single-corner case fills its own slot and passes 0 for the
                // rest, so a top-right value r becomes setCorner(0, r, 0, 0).
                view2.setCorner(0, 0, 0, AttributeParser.parseDimension(context, attrValue));
                break;
            case "app:ds_cornerViewBottomRight":
                view2.setCorner(0, 0, AttributeParser.parseDimension(context, attrValue), 0);
                break;
            case "app:ds_cornerViewTopRight":
                view2.setCorner(0, AttributeParser.parseDimension(context, attrValue), 0, 0);
                break;
            case "app:ds_cornerViewTopLeft":
                view2.setCorner(AttributeParser.parseDimension(context, attrValue), 0, 0, 0);
                break;
            case "app:ds_cornerViewBackgroundColor":
                if (attrValue.startsWith("#")) {
                    view2.setBgColor(AttributeParser.parseColor(attrValue));
                } else {
                    view2.setBgColor(AttributeParser.parseColorStateList(view2.getContext(), attrValue).getDefaultColor());
                }
                break;
            default:
                return false;
        }

        return true;
    }
}
