/*
 * Applies layout attributes to a SolleVikNextStepActionView, setting its target resource id and a
 * survey question id. isApplicable selects the view type, then applyAttribute handles one key per
 * call and returns false for any other key.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import app.view.attr.ViewAttrHandler;
import ads.banner.AttributeParser;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikNextStepActionView;

public final class NextStepActionBinder implements ViewAttrHandler {

    @Override
    public boolean applyAttribute(View view, String key, String value) {
        // Assumes isApplicable already matched; a different view type throws ClassCastException.
        SolleVikNextStepActionView actionView = (SolleVikNextStepActionView) view;
        final Context ctx = actionView.getContext();

        switch (key) {
            case "app:ds_target":
                actionView.setTargetResId(AttributeParser.parseResId( value));
                return true;
            case "app:ds_survey_question_id":
                // The question id is resolved against the view's Context with resolveString before
                // it reaches the view.
                actionView.setSurveyQuestionId(AttributeParser.resolveString( ctx, value));
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikNextStepActionView;
    }
}
