/*
 * Writes margin attributes into any MarginLayoutParams, converting each value with
 * getLayoutDimension; unmatched names return false.
 */
package app.layout.attrs;

import android.content.Context;
import android.view.ViewGroup;

import ads.banner.AttributeParser;

public class MarginAttrHandler implements AttrHandler {

    @Override
    public boolean apply(Context layoutContext, ViewGroup.LayoutParams layoutParams, String attr, String attrVal) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;

        switch (attr)  {
            // Start and end go through setMarginStart and setMarginEnd, which store relative
            // margins resolved later against layout direction rather than writing left or right
            // directly.
            case "android:layout_marginStart" : lp.setMarginStart(AttributeParser.getLayoutDimension(layoutContext, attrVal)); break;
            case "android:layout_marginEnd" : lp.setMarginEnd(AttributeParser.getLayoutDimension(layoutContext, attrVal)); break;
            // layout_margin sets left, top, right and bottom to one value, so it overwrites any
            // side applied before it; a later side attribute then overrides just that side, so
            // margin followed by marginTop leaves top at its own value.
            case "android:layout_margin" : {
                int m = AttributeParser.getLayoutDimension(layoutContext, attrVal);
                lp.setMargins(m, m, m, m);
            } break;
            case "android:layout_marginTop" : lp.topMargin = AttributeParser.getLayoutDimension(layoutContext, attrVal); break;
            case "android:layout_marginBottom" : lp.bottomMargin = AttributeParser.getLayoutDimension(layoutContext, attrVal); break;
            case "android:layout_marginRight" : lp.rightMargin = AttributeParser.getLayoutDimension(layoutContext, attrVal); break;
            case "android:layout_marginLeft" : lp.leftMargin = AttributeParser.getLayoutDimension(layoutContext, attrVal); break;

            default : return false;
        }
        return true;
    }

    @Override
    public boolean accepts(ViewGroup.LayoutParams attrs) {
        // ConstraintLayout, LinearLayout and FrameLayout params all extend MarginLayoutParams, so
        // this handler accepts them too.
        return attrs instanceof ViewGroup.MarginLayoutParams;
    }
}
