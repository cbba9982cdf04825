/*
 * Configures a SolleVikShowHideOnConditionsActionView from layout attributes. apply, run only
 * after isApplicable accepts the view, converts the target with AttributeParser.parseResId. It
 * passes the input text ids, input image ids and both survey JSON maps to the view as raw strings.
 * The two JSON setters can throw JSONException, which apply logs and turns into a false result, so
 * a malformed map is reported as not applied and the exception does not propagate.
 */
package app.sollevik.viewbinding;

import android.util.Log;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikShowHideOnConditionsActionView;

import org.json.JSONException;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikShowHideOnConditionsAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikShowHideOnConditionsActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikShowHideOnConditionsActionView solleVikShowHideOnConditionsActionView = (SolleVikShowHideOnConditionsActionView) view;
    solleVikShowHideOnConditionsActionView.getContext();

    switch (attrName) {
      case "app:ds_target":
        solleVikShowHideOnConditionsActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      // No AttributeParser call is made here, so the raw string reaches the setter exactly as
      // written.
      case "app:ds_showHideOnConditionsInputTextIds":
        solleVikShowHideOnConditionsActionView.setInputTextIds(value);
        return true;
      case "app:ds_showHideOnConditionsInputImageIds":
        solleVikShowHideOnConditionsActionView.setInputImageIds(value);
        return true;
      case "app:ds_showHideOnConditionsSurveySingleChoiceJsonMap":
        // Catching here stops a malformed value from escaping apply: the failure is logged with
        // its exception and reported as false.
        try {
          solleVikShowHideOnConditionsActionView.setSurveySingleChoiceJsonMap(value);
        } catch (JSONException e) {
          Log.e("SolleVik", "SolleVikShowHideOnConditionsActionViewAttrAdapter fail to parse json array", e);
          return false;
        }
        return true;
      case "app:ds_showHideOnConditionsSurveyMultiChoiceJsonMap":
        try {
          solleVikShowHideOnConditionsActionView.setSurveyMultiChoiceJsonMap(value);
        } catch (JSONException e) {
          Log.e("SolleVik", "SolleVikShowHideOnConditionsActionViewAttrAdapter fail to parse json array", e);
          return false;
        }
        return true;
      default:
        return false;
    }
  }
}
