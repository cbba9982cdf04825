/*
 * Applies layout_gravity and layout_weight to LinearLayout params, returning false for any other
 * name so the params stay unchanged.
 */
package app.layout.attrs;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ads.banner.AttributeParser;

public final class LinearAttrHandler implements AttrHandler {

    @Override
    public boolean apply(Context layoutContext, ViewGroup.LayoutParams layoutParams, String attr, String attrVal) {
        LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) layoutParams);

        switch (attr) {
            case "android:layout_gravity" : lp.gravity = AttributeParser.parseGravity(attrVal); break;
            // Weight uses parseFloat with the context, not getFloat as ConstraintAttrHandler does
            // for its weights.
            case "android:layout_weight" : lp.weight = AttributeParser.parseFloat(layoutContext, attrVal); break;
            default: return false;
        }
        return true;
    }

    @Override
    public boolean accepts(ViewGroup.LayoutParams attrs) {
        return attrs instanceof LinearLayout.LayoutParams;
    }
}
