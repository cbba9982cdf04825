/*
 * Binds click-action attributes to a SolleVikClickActionView. isApplicable accepts only that type,
 * and apply sets either the event payload or the target from a parsed resource id. Any other name
 * returns false and leaves the view untouched.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikClickActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikClickAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikClickActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikClickActionView solleVikClickActionView = (SolleVikClickActionView) view;
    Context context = solleVikClickActionView.getContext();

    // Names must match exactly, prefix and case included: "app:ds_target" sets the target and
    // returns true, while "ds_target" falls to default and returns false.
    switch (attrName) {
      case "app:ds_clickActionEventPayload":
        // The payload is resolved through resolveString with the context, as the go-to-last-step
        // payload is.
        solleVikClickActionView.setEventPayload(AttributeParser.resolveString(context, value));
        return true;
      case "app:ds_target":
        solleVikClickActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
