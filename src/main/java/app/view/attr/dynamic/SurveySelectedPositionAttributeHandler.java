/*
 * Sets the question id and answer id of a survey text view; both values are parsed as strings and
 * passed straight to their setters, and other names return false.
 */
package app.view.attr.dynamic;

import android.content.Context;
import android.view.View;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikSurveySelectedPositionTextView;

public final class SurveySelectedPositionAttributeHandler implements ViewAttrHandler {
    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikSurveySelectedPositionTextView;
    }

    @Override
    public boolean applyAttribute(View view, String keyName, String attrValue) {
        // The cast assumes isApplicable already accepted this view; any other type throws
        // ClassCastException.
        SolleVikSurveySelectedPositionTextView view2 = (SolleVikSurveySelectedPositionTextView) view;
        Context context = view2.getContext();
        switch (keyName) {
            case "app:ds_surveySelectedPositionQuestionId":
                view2.setQuestionId(AttributeParser.parseString(context, attrValue));
                break;
            case "app:ds_surveySelectedPositionAnswerId":
                view2.setAnswerId(AttributeParser.parseString(context, attrValue));
                break;
            default:
                return false;
        }

        return true;
    }
}
