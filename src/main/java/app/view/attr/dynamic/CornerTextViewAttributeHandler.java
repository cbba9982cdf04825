/*
 * Sets the corner radii, background colour and stroke of a corner text view. Dimension attributes
 * go through parseDimension. Colour attributes accept either a literal #-colour or a colour state
 * list reference, from which only the default colour is kept. Unknown names return false.
 */
package app.view.attr.dynamic;

import android.content.Context;
import android.view.View;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikCornerTextView;

public final class CornerTextViewAttributeHandler implements ViewAttrHandler {
    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikCornerTextView;
    }

    @Override
    public boolean applyAttribute(View view, String keyName, String attrValue) {
        SolleVikCornerTextView view2 = (SolleVikCornerTextView) view;
        Context context = view2.getContext();
        switch (keyName) {
            case "app:ds_cornerTextViewAll":
                view2.setCorner(AttributeParser.parseDimension(context, attrValue));
                break;
            case "app:ds_cornerTextViewBottomLeft":
                // Single-corner cases use the four-argument setCorner in the order top-left,
                // top-right, bottom-right, bottom-left. Each puts the parsed value in its own slot
                // and 0 in the other three, so a bottom-right value r becomes setCorner(0, 0, r,
                // 0).
                view2.setCorner(0, 0, 0, AttributeParser.parseDimension(context, attrValue));
                break;
            case "app:ds_cornerTextViewBottomRight":
                view2.setCorner(0, 0, AttributeParser.parseDimension(context, attrValue), 0);
                break;
            case "app:ds_cornerTextViewTopRight":
                view2.setCorner(0, AttributeParser.parseDimension(context, attrValue), 0, 0);
                break;
            case "app:ds_cornerTextViewTopLeft":
                view2.setCorner(AttributeParser.parseDimension(context, attrValue), 0, 0, 0);
                break;
            case "app:ds_cornerTextViewBackgroundColor":
                if (attrValue.startsWith("#")) {
                    view2.setBgColor(AttributeParser.parseColor(attrValue));
                } else {
                    // A reference resolves to a whole state list, but the view takes a single
                    // colour, so only the default colour is used and any state-specific colours
                    // are dropped.
                    view2.setBgColor(AttributeParser.parseColorStateList(view2.getContext(), attrValue).getDefaultColor());
                }
                break;
            case "app:ds_cornerTextViewStrokeWidth":
                view2.setStrokeWidth(AttributeParser.parseDimension(context, attrValue));
                break;
            case "app:ds_cornerTextViewStrokeColor":
                if (attrValue.startsWith("#")) {
                    view2.setStrokeColor(AttributeParser.parseColor(attrValue));
                } else {
                    view2.setStrokeColor(AttributeParser.parseColorStateList(view2.getContext(), attrValue).getDefaultColor());
                }
                break;
            default:
                return false;
        }

        return true;
    }
}
