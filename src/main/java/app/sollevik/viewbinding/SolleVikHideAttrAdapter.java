/*
 * Wires a SolleVikHideActionView to its target: isApplicable accepts only that type, and apply
 * turns app:ds_target into a resource id through AttributeParser.parseResId and passes it to
 * setTargetResId.
 */
package app.sollevik.viewbinding;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikHideActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

/**
 * Maps app:ds_target onto a SolleVikHideActionView. No other attribute is consumed.
 */
public final class SolleVikHideAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikHideActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    // Calling apply on a view that isApplicable rejected fails here with ClassCastException.
    SolleVikHideActionView solleVikHideActionView = (SolleVikHideActionView) view;
    solleVikHideActionView.getContext();

    switch (attrName) {
      case "app:ds_target":
        solleVikHideActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
