/*
 * Binds the target and terms-checkbox attributes to this register action view. isApplicable checks
 * the type, and apply parses the target and checkbox values with AttributeParser.parseResId and
 * the inverse flag with parseBoolean using the view's context. Other names return false.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikRegisterFacebookActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikRegisterFacebookAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikRegisterFacebookActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikRegisterFacebookActionView solleVikRegisterFacebookActionView = (SolleVikRegisterFacebookActionView) view;
    // The context is fetched once, and only the inverse-flag case reads it.
    Context context = solleVikRegisterFacebookActionView.getContext();

    switch (attrName) {
      case "app:ds_target":
        solleVikRegisterFacebookActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      case "app:ds_termsAcceptanceCheckbox":
        solleVikRegisterFacebookActionView.setTermsAcceptanceCheckboxResId(AttributeParser.parseResId(value));
        return true;
      // This view takes no email or password attribute, unlike the register adapters that have
      // those fields, so such names fall to default and return false.
      case "app:ds_termsAcceptanceCheckboxInverse":
        solleVikRegisterFacebookActionView.setTermsAcceptanceCheckboxInverse(AttributeParser.parseBoolean(context, value));
        return true;
      default:
        return false;
    }
  }
}
