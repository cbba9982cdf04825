/*
 * Maps the target, terms checkbox and checkbox-inverse attributes onto this register action view.
 * apply may only follow a true isApplicable for the same view. It turns the two references into
 * resource ids with AttributeParser.parseResId and reads the flag with parseBoolean and the view's
 * context.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikRegisterGoogleActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikRegisterGoogleAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikRegisterGoogleActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    // This cast is unchecked, so a view that isApplicable would reject throws ClassCastException
    // here.
    SolleVikRegisterGoogleActionView solleVikRegisterGoogleActionView = (SolleVikRegisterGoogleActionView) view;
    Context context = solleVikRegisterGoogleActionView.getContext();

    switch (attrName) {
      case "app:ds_target":
        solleVikRegisterGoogleActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      case "app:ds_termsAcceptanceCheckbox":
        solleVikRegisterGoogleActionView.setTermsAcceptanceCheckboxResId(AttributeParser.parseResId(value));
        return true;
      // For example, apply(view, "app:ds_termsAcceptanceCheckboxInverse", value) passes the
      // parseBoolean result to setTermsAcceptanceCheckboxInverse and returns true.
      case "app:ds_termsAcceptanceCheckboxInverse":
        solleVikRegisterGoogleActionView.setTermsAcceptanceCheckboxInverse(AttributeParser.parseBoolean(context, value));
        return true;
      default:
        return false;
    }
  }
}
