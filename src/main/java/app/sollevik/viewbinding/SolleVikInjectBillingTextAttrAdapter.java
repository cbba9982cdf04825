/*
 * Binds attributes to a SolleVikInjectBillingTextActionView. After isApplicable checks the type,
 * apply sets either the sku, resolved by AttributeParser.resolveString with the view's context, or
 * the target, from parseResId. Any other name returns false without changing the view.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikInjectBillingTextActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikInjectBillingTextAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikInjectBillingTextActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikInjectBillingTextActionView solleVikInjectBillingTextActionView = (SolleVikInjectBillingTextActionView) view;
    // The context is read once up front, and only the sku case needs it.
    Context context = solleVikInjectBillingTextActionView.getContext();

    switch (attrName) {
      // The sku is resolved the same way the buy adapter resolves app:ds_buyActionSku.
      case "app:ds_injectBillingTextSku":
        solleVikInjectBillingTextActionView.setSku(AttributeParser.resolveString(context, value));
        return true;
      case "app:ds_target":
        solleVikInjectBillingTextActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
