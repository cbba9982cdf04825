/*
 * Connects a SolleVikCloseActionView to its target. The type test in isApplicable must pass before
 * apply, which casts without a check and converts the value with AttributeParser.parseResId before
 * calling setTargetResId.
 */
package app.sollevik.viewbinding;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikCloseActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

/**
 * Maps app:ds_target onto a SolleVikCloseActionView. Every other attribute name returns
 * false.
 */
public final class SolleVikCloseAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikCloseActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikCloseActionView solleVikCloseActionView = (SolleVikCloseActionView) view;
    solleVikCloseActionView.getContext();

    // If attrName is null, this String switch throws NullPointerException instead of returning
    // false.
    switch (attrName) {
      case "app:ds_target":
        solleVikCloseActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
