/*
 * Applies string-valued layout attributes to an AppCompatImageView: image source, scale type and
 * tint. apply switches on the key, converts the value with the AttributeParser helpers and the
 * view's context, and returns true only when it changed the view. Unknown keys, and a source
 * without a leading "@", return false. isApplicable admits only AppCompatImageView instances,
 * which the cast in ViewAttrHandler.applyAttribute depends on.
 */
package app.view.attr;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import static ads.banner.AttributeParser.parseColor;
import static ads.banner.AttributeParser.parseColorStateList;
import static ads.banner.AttributeParser.parseResourceId;
import static ads.banner.AttributeParser.parseScaleType;

public final class AppCompatImageViewAttrHandler implements ViewAttrHandler<AppCompatImageView>
{
    /**
     * Four single-state specs. apply pairs them with four equal colours, so the resulting list
     * gives that one colour whatever the view's state.
     */
    public int[][] stateColors = new int[][]{
        // enabled
        { android.R.attr.state_enabled },
        // disabled
        { -android.R.attr.state_enabled },
        // unchecked
        { -android.R.attr.state_checked },
        // pressed
        { android.R.attr.state_pressed }
    };

    @Override
    public boolean isApplicable(View view)
    {
        return view instanceof AppCompatImageView;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean apply(AppCompatImageView target, String key, String value)
    {
        AppCompatImageView view = target;
        switch(key)
        {
            case "android:src":
            case "app:srcCompat":
            case "app:src":
                // Only resource references are loaded here; any other source returns false before
                // a setter runs.
                if(value.startsWith("@"))
                {
                    view.setImageResource(parseResourceId(view.getContext(), value));
                } else
                    return false;
            break;
            case "android:scaleType":
            case "app:scaleType":
                view.setScaleType(parseScaleType(value));
            break;
            case "app:tint":
            case "android:tint":
                // A "#" value such as "#FF0000" is one literal colour spread over stateColors; any
                // other value is resolved as a colour state list.
                if(value.startsWith("#"))
                {
                    int clr = parseColor(value);
                    view.setSupportImageTintList(new ColorStateList(stateColors, new int[]
                    { clr, clr, clr, clr }));
                } else
                    view.setSupportImageTintList(parseColorStateList(view.getContext(), value));

            break;
            default:
                return false;
        }
        return true;
    }
}
