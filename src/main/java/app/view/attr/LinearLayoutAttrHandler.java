/*
 * Applies orientation, clipChildren and gravity strings to a LinearLayout. It returns false for
 * unknown keys and for an orientation word it does not recognize.
 */
package app.view.attr;

import android.view.View;
import android.widget.LinearLayout;

import static ads.banner.AttributeParser.parseBoolean;
import static ads.banner.AttributeParser.parseGravity;

public final class LinearLayoutAttrHandler implements ViewAttrHandler<LinearLayout>
{
    @Override
    public boolean isApplicable(View view)
    {
        return view instanceof LinearLayout;
    }

    @Override
    public boolean apply(LinearLayout target, String key, String value)
    {
        LinearLayout linear = target;
        switch(key)
        {
            case "android:orientation":
                // Only the exact lowercase words match. "Horizontal" or an empty string returns
                // false, and the current orientation is kept.
                switch(value)
                {
                    case "horizontal":
                        linear.setOrientation(LinearLayout.HORIZONTAL);
                        break;
                    case "vertical":
                        linear.setOrientation(LinearLayout.VERTICAL);
                        break;
                    default:
                        return false;
                }
                break;
            case "android:clipChildren":
                linear.setClipChildren(parseBoolean(linear.getContext(), value));
                break;
            case "android:gravity":
                linear.setGravity(parseGravity(value));
                break;
            default:
                return false;
        }
        return true;
    }
}
