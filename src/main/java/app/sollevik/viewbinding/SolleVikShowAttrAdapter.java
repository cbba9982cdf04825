/*
 * Points a SolleVikShowActionView at its target. isApplicable matches the type, and apply then
 * converts the app:ds_target value through AttributeParser.parseResId for setTargetResId.
 */
package app.sollevik.viewbinding;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikShowActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

/**
 * Maps app:ds_target onto a SolleVikShowActionView. Any other name is reported as not
 * consumed.
 */
public final class SolleVikShowAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikShowActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikShowActionView solleVikShowActionView = (SolleVikShowActionView) view;
    solleVikShowActionView.getContext();

    // A null attrName throws NullPointerException from this switch instead of reaching default.
    switch (attrName) {
      case "app:ds_target":
        solleVikShowActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
