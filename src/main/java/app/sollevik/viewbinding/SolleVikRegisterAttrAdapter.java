/*
 * Binds the email, password, target and terms-checkbox attributes of a SolleVikRegisterActionView.
 * Once isApplicable has matched the type, apply converts every value except the inverse flag with
 * AttributeParser.parseResId. It converts that flag with parseBoolean and the view's context.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikRegisterActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikRegisterAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikRegisterActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikRegisterActionView solleVikRegisterActionView = (SolleVikRegisterActionView) view;
    Context context = solleVikRegisterActionView.getContext();

    switch (attrName) {
      // Email and password are both passed on as whatever parseResId yields, exactly as the target
      // is.
      case "app:ds_registerActionEmail":
        solleVikRegisterActionView.setEmail(AttributeParser.parseResId(value));
        return true;
      case "app:ds_registerActionPassword":
        solleVikRegisterActionView.setPassword(AttributeParser.parseResId(value));
        return true;
      case "app:ds_target":
        solleVikRegisterActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      // These two checkbox names are handled identically in every register adapter, so a layout
      // can use them on any of those views.
      case "app:ds_termsAcceptanceCheckbox":
        solleVikRegisterActionView.setTermsAcceptanceCheckboxResId(AttributeParser.parseResId(value));
        return true;
      case "app:ds_termsAcceptanceCheckboxInverse":
        solleVikRegisterActionView.setTermsAcceptanceCheckboxInverse(AttributeParser.parseBoolean(context, value));
        return true;
      default:
        return false;
    }
  }
}
