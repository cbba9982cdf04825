/*
 * Applies android:layout_gravity to FrameLayout params through parseGravity and reports every
 * other attribute name as unhandled by returning false.
 */
package app.layout.attrs;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.banner.AttributeParser;

public final class FrameAttrHandler implements AttrHandler {

    @Override
    public boolean apply(Context layoutContext, ViewGroup.LayoutParams layoutParams, String attr, String attrVal) {
        // The cast requires params for which accepts returned true.
        FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) layoutParams);
        switch (attr) {
            case "android:layout_gravity" : lp.gravity = AttributeParser.parseGravity(attrVal); break;
            default: return false;
        }
        return true;
    }

    @Override
    public boolean accepts(ViewGroup.LayoutParams attrs) {
        return attrs instanceof FrameLayout.LayoutParams;
    }
}
