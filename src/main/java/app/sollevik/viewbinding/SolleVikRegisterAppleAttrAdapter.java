/*
 * Binds the target and terms-checkbox attributes onto this register action view. After
 * isApplicable matches the type, apply parses the target and checkbox references with
 * AttributeParser.parseResId. It parses the inverse flag with parseBoolean, the only call here
 * that uses the view's context.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikRegisterAppleActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikRegisterAppleAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikRegisterAppleActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikRegisterAppleActionView solleVikRegisterAppleActionView = (SolleVikRegisterAppleActionView) view;
    Context context = solleVikRegisterAppleActionView.getContext();

    switch (attrName) {
      case "app:ds_target":
        solleVikRegisterAppleActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      // The same attribute names and the same parsing appear in each register adapter, so one
      // layout attribute behaves the same on any of those views.
      case "app:ds_termsAcceptanceCheckbox":
        solleVikRegisterAppleActionView.setTermsAcceptanceCheckboxResId(AttributeParser.parseResId(value));
        return true;
      // This is the only case that uses the context fetched above.
      case "app:ds_termsAcceptanceCheckboxInverse":
        solleVikRegisterAppleActionView.setTermsAcceptanceCheckboxInverse(AttributeParser.parseBoolean(context, value));
        return true;
      default:
        return false;
    }
  }
}
