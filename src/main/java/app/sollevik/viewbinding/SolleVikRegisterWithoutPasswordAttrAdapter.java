/*
 * Binds the email, target and terms-checkbox attributes of a
 * SolleVikRegisterWithoutPasswordActionView. After isApplicable matches the type, apply converts
 * the email, target and checkbox values with AttributeParser.parseResId. It converts the inverse
 * flag with parseBoolean and the view's context.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikRegisterWithoutPasswordActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikRegisterWithoutPasswordAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikRegisterWithoutPasswordActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikRegisterWithoutPasswordActionView solleVikRegisterWithoutPasswordActionView = (SolleVikRegisterWithoutPasswordActionView) view;
    Context context = solleVikRegisterWithoutPasswordActionView.getContext();

    switch (attrName) {
      // This email attribute has its own name, distinct from app:ds_registerActionEmail, so a
      // layout written for the plain register view does not set this view's email.
      case "app:ds_registerWithoutPasswordActionEmail":
        solleVikRegisterWithoutPasswordActionView.setEmail(AttributeParser.parseResId(value));
        return true;
      case "app:ds_target":
        solleVikRegisterWithoutPasswordActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      case "app:ds_termsAcceptanceCheckbox":
        solleVikRegisterWithoutPasswordActionView.setTermsAcceptanceCheckboxResId(AttributeParser.parseResId(value));
        return true;
      case "app:ds_termsAcceptanceCheckboxInverse":
        solleVikRegisterWithoutPasswordActionView.setTermsAcceptanceCheckboxInverse(AttributeParser.parseBoolean(context, value));
        return true;
      // This includes app:ds_registerActionPassword: this view has no password case, so that name
      // returns false.
      default:
        return false;
    }
  }
}
