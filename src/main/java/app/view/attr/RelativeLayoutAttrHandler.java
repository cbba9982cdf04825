/*
 * Handles only android:gravity for a RelativeLayout, passing the string through parseGravity.
 * Every other key returns false with the view untouched.
 */
package app.view.attr;

import android.view.View;
import android.widget.RelativeLayout;

import static ads.banner.AttributeParser.parseGravity;

public final class RelativeLayoutAttrHandler implements ViewAttrHandler<RelativeLayout>
{
    @Override
    public boolean isApplicable(View view)
    {
        return view instanceof RelativeLayout;
    }

    @Override
    public boolean apply(RelativeLayout target, String key, String value)
    {
        RelativeLayout rel = target;
        switch(key)
        {
            case "android:gravity":
                rel.setGravity(parseGravity(value));
                break;
            default:
                return false;
        }
        return true;
    }
}
