/*
 * Handles only android:fillViewport on a ScrollView, parsing the value as a boolean with the
 * view's context.
 */
package app.view.attr;

import android.view.View;
import android.widget.ScrollView;

import static ads.banner.AttributeParser.parseBoolean;

public final class ScrollViewAttrHandler implements ViewAttrHandler<ScrollView>
{
    @Override
    public boolean isApplicable(View view)
    {
        return view instanceof ScrollView;
    }

    @Override
    public boolean apply(ScrollView target, String key, String value)
    {
        // Starts true and is cleared only by the default branch, so fillViewport is the single key
        // reported as consumed.
        boolean consumed = true;
        ScrollView prog = target;
        switch(key)
        {
            case "android:fillViewport":
                prog.setFillViewport(parseBoolean(prog.getContext(), value));
                break;
            default:
                consumed = false;
        }
        return consumed;
    }
}
