/*
 * Lets the layout set the target of a SolleVikShowPasswordActionView. Once isApplicable has
 * matched the type, apply converts app:ds_target with AttributeParser.parseResId and passes the
 * result to setTargetResId.
 */
package app.sollevik.viewbinding;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikShowPasswordActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

/**
 * Handles only app:ds_target for a SolleVikShowPasswordActionView. Every other name returns
 * false.
 */
public final class SolleVikShowPasswordAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikShowPasswordActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikShowPasswordActionView solleVikShowPasswordActionView = (SolleVikShowPasswordActionView) view;
    solleVikShowPasswordActionView.getContext();

    switch (attrName) {
      // For example, "app:ds_target" returns true after setting the target, while any other name,
      // including a differently cased one, returns false.
      case "app:ds_target":
        solleVikShowPasswordActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
