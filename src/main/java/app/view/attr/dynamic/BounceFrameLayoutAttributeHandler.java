/*
 * Sets the animation parameters of a bounce frame layout. These are three integer settings (offset
 * duration, grow duration and repetition count) and two scale percents. Each name maps to one
 * setter, and unknown names return false with the view untouched.
 */
package app.view.attr.dynamic;

import android.content.Context;
import android.view.View;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikBounceFrameLayout;

public final class BounceFrameLayoutAttributeHandler implements ViewAttrHandler {
    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikBounceFrameLayout;
    }

    @Override
    public boolean applyAttribute(View view, String keyName, String attrValue) {
        // The cast assumes isApplicable already accepted this view; any other type throws
        // ClassCastException.
        SolleVikBounceFrameLayout view2 = (SolleVikBounceFrameLayout) view;
        Context context = view2.getContext();
        switch (keyName) {
            case "app:ds_bounceFrameLayoutOffsetDurationMillis":
                view2.setOffsetDurationMillis(AttributeParser.parseInt(context, attrValue));
                break;
            case "app:ds_bounceFrameLayoutScalePercent1":
                // The scale percents use parseFloat, while the durations and repetition count use
                // parseInt.
                view2.setScalePercent1(AttributeParser.parseFloat(context, attrValue));
                break;
            case "app:ds_bounceFrameLayoutGrowDurationMillis":
                view2.setGrowDurationMillis(AttributeParser.parseInt(context, attrValue));
                break;
            case "app:ds_bounceFrameLayoutBounceRepetition":
                view2.setBounceRepetition(AttributeParser.parseInt(context, attrValue));
                break;
            case "app:ds_bounceFrameLayoutScalePercent2":
                view2.setScalePercent2(AttributeParser.parseFloat(context, attrValue));
                break;
            default:
                return false;
        }

        return true;
    }
}
