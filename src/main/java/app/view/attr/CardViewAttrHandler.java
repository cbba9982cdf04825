/*
 * Applies three CardView attributes (corner radius, elevation and background colour) from their
 * string values. Any other key returns false and leaves the card unchanged.
 */
package app.view.attr;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import static ads.banner.AttributeParser.parseColor;
import static ads.banner.AttributeParser.parseColorStateList;
import static ads.banner.AttributeParser.parseDimension;

public final class CardViewAttrHandler implements ViewAttrHandler<CardView>
{
    @Override
    public boolean isApplicable(View view)
    {
        return view instanceof CardView;
    }

    @Override
    public boolean apply(CardView target, String key, String value)
    {
        CardView view = target;
        Context context = target.getContext();
        switch(key)
        {
            case "app:cardCornerRadius":
                view.setRadius(parseDimension(context, value));
                break;
            case "app:cardElevation":
                view.setCardElevation(parseDimension(context, value));
                break;
            case "app:cardBackgroundColor":
                // A "#" value is one literal colour. Anything else is resolved as a colour state
                // list through the card's context.
                if(value.startsWith("#"))
                    view.setCardBackgroundColor(parseColor(value));
                else
                    view.setCardBackgroundColor(parseColorStateList(target.getContext(), value));
                break;
            default:
                return false;
        }
        return true;
    }
}
