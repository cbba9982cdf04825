/*
 * Binds the target and question id of a SolleVikSurveySeekBarActionView. Once isApplicable matches
 * the type, apply converts app:ds_target with AttributeParser.parseResId and
 * app:ds_surveySeekBarQuestionId with resolveString against the view's context. It returns false
 * for any other name.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikSurveySeekBarActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikSurveySeekBarAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikSurveySeekBarActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikSurveySeekBarActionView solleVikSurveySeekBarActionView = (SolleVikSurveySeekBarActionView) view;
    Context context = solleVikSurveySeekBarActionView.getContext();

    switch (attrName) {
      case "app:ds_target":
        solleVikSurveySeekBarActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      // The question id is resolved the same way as app:ds_surveyChoiceQuestionId, so both survey
      // views read their ids alike.
      case "app:ds_surveySeekBarQuestionId":
        solleVikSurveySeekBarActionView.setSurveySeekBarQuestionId(AttributeParser.resolveString(context, value));
        return true;
      default:
        return false;
    }
  }
}
