/*
 * Configures a step indicator view. It takes centring and snapping flags as booleans, the radius
 * and stroke width as dimensions, and the fill, page and stroke colours. Each colour takes a
 * literal #-colour directly or resolves a colour state list and keeps only its default colour.
 * Unknown names return false.
 */
package app.view.attr.dynamic;

import android.content.Context;
import android.view.View;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikOnBoardingStepIndicatorView;

public final class OnBoardingStepIndicatorAttributeHandler implements ViewAttrHandler {
    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikOnBoardingStepIndicatorView;
    }

    @Override
    public boolean applyAttribute(View view, String keyName, String attrValue) {
        // The cast assumes isApplicable already accepted this view; any other type throws
        // ClassCastException.
        SolleVikOnBoardingStepIndicatorView view2 = (SolleVikOnBoardingStepIndicatorView) view;
        Context context = view2.getContext();
        switch (keyName) {
            case "app:ds_onBoardingStepIndicatorViewCentered":
                view2.setCentered(AttributeParser.parseBoolean(context, attrValue));
                break;
            case "app:ds_onBoardingStepIndicatorViewFillColor":
                // The same colour rule applies to fill, page and stroke: a leading # is parsed as
                // a literal and anything else as a state list whose default colour is used, so
                // pressed or disabled variants in that list have no effect.
                if (attrValue.startsWith("#")) {
                    view2.setFillColor(AttributeParser.parseColor(attrValue));
                } else {
                    view2.setFillColor(AttributeParser.parseColorStateList(view2.getContext(), attrValue).getDefaultColor());
                }
                break;
            case "app:ds_onBoardingStepIndicatorViewPageColor":
                if (attrValue.startsWith("#")) {
                    view2.setPageColor(AttributeParser.parseColor(attrValue));
                } else {
                    view2.setPageColor(AttributeParser.parseColorStateList(view2.getContext(), attrValue).getDefaultColor());
                }
                break;
            case "app:ds_onBoardingStepIndicatorViewRadius":
                // Radius and stroke width are parsed as dimensions with the view's context.
                view2.setRadius(AttributeParser.parseDimension(context, attrValue));
                break;
            case "app:ds_onBoardingStepIndicatorViewSnap":
                view2.setSnap(AttributeParser.parseBoolean(context, attrValue));
                break;
            case "app:ds_onBoardingStepIndicatorViewStrokeColor":
                if (attrValue.startsWith("#")) {
                    view2.setStrokeColor(AttributeParser.parseColor(attrValue));
                } else {
                    view2.setStrokeColor(AttributeParser.parseColorStateList(view2.getContext(), attrValue).getDefaultColor());
                }
                break;
            case "app:ds_onBoardingStepIndicatorViewStrokeWidth":
                view2.setStrokeWidth(AttributeParser.parseDimension(context, attrValue));
                break;
            default:
                return false;
        }

        return true;
    }
}
