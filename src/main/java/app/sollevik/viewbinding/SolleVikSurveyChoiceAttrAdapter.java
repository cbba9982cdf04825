/*
 * Binds survey-choice attributes to a SolleVikSurveyChoiceActionView. After isApplicable matches
 * the type, apply resolves the action-on-target, question id, answer id and answer type with
 * AttributeParser.resolveString, and the default flag with parseBoolean, all against the view's
 * context. It parses the target with parseResId. Each recognised name returns true and any other
 * returns false.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikSurveyChoiceActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikSurveyChoiceAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikSurveyChoiceActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikSurveyChoiceActionView solleVikSurveyChoiceActionView = (SolleVikSurveyChoiceActionView) view;
    // Five of the six cases use this context; only the target case ignores it.
    Context context = solleVikSurveyChoiceActionView.getContext();

    switch (attrName) {
      case "app:ds_target":
        solleVikSurveyChoiceActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      case "app:ds_surveyChoiceActionOnTarget":
        solleVikSurveyChoiceActionView.setActionOnTarget(AttributeParser.resolveString(context, value));
        return true;
      case "app:ds_surveyChoiceDefault":
        solleVikSurveyChoiceActionView.setSurveyChoiceDefault(AttributeParser.parseBoolean(context, value));
        return true;
      // The question and answer ids are read as strings through resolveString, unlike the target,
      // which becomes a resource id through parseResId.
      case "app:ds_surveyChoiceQuestionId":
        solleVikSurveyChoiceActionView.setSurveyChoiceQuestionId(AttributeParser.resolveString(context, value));
        return true;
      case "app:ds_surveyChoiceAnswerId":
        solleVikSurveyChoiceActionView.setSurveyChoiceAnswerId(AttributeParser.resolveString(context, value));
        return true;
      case "app:ds_surveyChoiceAnswerType":
        solleVikSurveyChoiceActionView.setSurveyChoiceAnswerType(AttributeParser.resolveString(context, value));
        return true;
      default:
        return false;
    }
  }
}
