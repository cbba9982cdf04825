/*
 * Binds attributes of a SolleVikForgetPasswordActionView. After isApplicable confirms the type,
 * apply parses both app:ds_forgetPasswordActionEmail and app:ds_target with
 * AttributeParser.parseResId. It passes the first to setEmail and the second to setTargetResId,
 * and any other name yields false.
 */
package app.sollevik.viewbinding;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikForgetPasswordActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikForgetPasswordAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikForgetPasswordActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikForgetPasswordActionView solleVikForgetPasswordActionView = (SolleVikForgetPasswordActionView) view;
    solleVikForgetPasswordActionView.getContext();

    switch (attrName) {
      // Like the target, the email value goes through parseResId, so setEmail receives whatever
      // resource id that call yields.
      case "app:ds_forgetPasswordActionEmail":
        solleVikForgetPasswordActionView.setEmail(AttributeParser.parseResId(value));
        return true;
      case "app:ds_target":
        solleVikForgetPasswordActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
