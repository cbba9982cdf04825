/*
 * Connects a SolleVikReturnToAppActionView to its target. apply, valid only after isApplicable has
 * matched the type, converts app:ds_target with AttributeParser.parseResId and passes the result
 * to setTargetResId.
 */
package app.sollevik.viewbinding;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikReturnToAppActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

/**
 * Maps app:ds_target onto a SolleVikReturnToAppActionView. No other attribute is consumed.
 */
public final class SolleVikReturnToAppAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikReturnToAppActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    // This cast is unchecked, so calling apply on any other view type throws ClassCastException.
    SolleVikReturnToAppActionView solleVikReturnToAppActionView = (SolleVikReturnToAppActionView) view;
    solleVikReturnToAppActionView.getContext();

    switch (attrName) {
      case "app:ds_target":
        solleVikReturnToAppActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
