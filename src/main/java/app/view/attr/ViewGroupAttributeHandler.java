/*
 * Applies the two clipping attributes that exist only on ViewGroup; it returns true when one was
 * set and false for any other name.
 */
package app.view.attr;

import android.view.View;
import android.view.ViewGroup;

import ads.banner.AttributeParser;

public final class ViewGroupAttributeHandler implements ViewAttrHandler {
    @Override
    public boolean isApplicable(View view) {
        return view instanceof ViewGroup;
    }

    @Override
    public boolean applyAttribute(View view, String keyName, String attrValue) {
        // The unchecked cast relies on isApplicable having returned true for this view; any other
        // view type throws ClassCastException here.
        ViewGroup view2 = (ViewGroup) view;
        switch (keyName) {
            case "android:clipChildren":
                view2.setClipChildren(AttributeParser.parseBoolean(view2.getContext(), attrValue));
                break;
            case "android:clipToPadding":
                view2.setClipToPadding(AttributeParser.parseBoolean(view2.getContext(), attrValue));
                break;
            default:
                return false;
        }
        return true;
    }
}
