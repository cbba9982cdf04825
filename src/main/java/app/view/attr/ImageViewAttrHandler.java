/*
 * Applies source, scale type, view-bounds and tint attributes to any ImageView, including
 * subclasses such as AppCompatImageView. It reports with its boolean whether the key was used.
 * Keys like app:src or app:scaleType are not listed here and return false. A tint goes through the
 * platform setImageTintList, using the same four-state pattern as the AppCompat handler.
 */
package app.view.attr;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import static ads.banner.AttributeParser.parseBoolean;
import static ads.banner.AttributeParser.parseColor;
import static ads.banner.AttributeParser.parseColorStateList;
import static ads.banner.AttributeParser.parseResourceId;
import static ads.banner.AttributeParser.parseScaleType;

public final class ImageViewAttrHandler implements ViewAttrHandler<ImageView>
{
    /**
     * Paired in apply with four identical colours, so a literal tint yields one colour for every
     * view state.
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
        return view instanceof ImageView;
    }

    @Override
    public boolean apply(ImageView target, String key, String value)
    {
        ImageView view = target;
        Context context = target.getContext();
        switch(key)
        {
            case "android:src":
            case "app:srcCompat":
                // A source that is not an "@" reference returns false without touching the current
                // image.
                if(value.startsWith("@"))
                {
                    view.setImageResource(parseResourceId(target.getContext(), value));
                } else return false;
                break;
            case "android:scaleType":
                view.setScaleType(parseScaleType(value));
                break;
            case "android:adjustViewBounds":
                view.setAdjustViewBounds(parseBoolean(context, value));
                break;
            case "app:tint":
            case "android:tint":
                // For example, "#FF0000" becomes one colour repeated four times. Any other value
                // is read as a colour state list through the context.
                if(value.startsWith("#"))
                {
                    int clr = parseColor(value);
                    view.setImageTintList(new ColorStateList(stateColors, new int[]
                    { clr, clr, clr, clr }));
                } else
                    view.setImageTintList(parseColorStateList(context, value));
                break;
            default:
                return false;
        }
        return true;
    }
}
