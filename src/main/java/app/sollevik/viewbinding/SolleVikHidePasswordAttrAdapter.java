/*
 * Lets layout attributes point a SolleVikHidePasswordActionView at its target. apply, called once
 * isApplicable has matched the type, converts the app:ds_target value with
 * AttributeParser.parseResId and passes it to setTargetResId.
 */
package app.sollevik.viewbinding;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikHidePasswordActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

/**
 * Handles only app:ds_target for a SolleVikHidePasswordActionView. Other names return false.
 */
public final class SolleVikHidePasswordAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikHidePasswordActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikHidePasswordActionView solleVikHidePasswordActionView = (SolleVikHidePasswordActionView) view;
    solleVikHidePasswordActionView.getContext();

    switch (attrName) {
      // Matching is exact: "app:ds_target" returns true, "app:DS_target" returns false, and a null
      // name throws NullPointerException.
      case "app:ds_target":
        solleVikHidePasswordActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
