/*
 * Sets width and height from layout_width and layout_height on any LayoutParams, converting values
 * with getLayoutDimension.
 */
package app.layout.attrs;

import android.content.Context;
import android.view.ViewGroup;

import ads.banner.AttributeParser;

public final class SizeAttrHandler implements AttrHandler {

    @Override
    public boolean apply(Context layoutContext, ViewGroup.LayoutParams layoutParams, String attr, String attrVal) {
        switch (attr) {
            case "android:layout_width" : layoutParams.width = AttributeParser.getLayoutDimension(layoutContext, attrVal); break;
            case "android:layout_height" : layoutParams.height = AttributeParser.getLayoutDimension(layoutContext, attrVal); break;
            default: return false;
        }
        return true;
    }

    /**
     * Returns true for every params object, since width and height exist on the base class and
     * apply needs no cast.
     */
    @Override
    public boolean accepts(ViewGroup.LayoutParams attrs) {
        return true;
    }
}
