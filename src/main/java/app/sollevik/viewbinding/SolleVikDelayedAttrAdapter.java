/*
 * Configures a SolleVikDelayedActionView from layout attributes. After isApplicable checks the
 * type, apply converts app:ds_delayMs into the delay with AttributeParser.parseNumber and the
 * view's context. It converts app:ds_target into the target resource id with parseResId.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikDelayedActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikDelayedAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikDelayedActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikDelayedActionView solleVikDelayedActionView = (SolleVikDelayedActionView) view;
    Context context = solleVikDelayedActionView.getContext();

    switch (attrName) {
      // No bounds are applied at this point: whatever parseNumber returns goes straight to
      // setDelayMs.
      case "app:ds_delayMs":
        solleVikDelayedActionView.setDelayMs(AttributeParser.parseNumber(context, value));
        return true;
      case "app:ds_target":
        solleVikDelayedActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
