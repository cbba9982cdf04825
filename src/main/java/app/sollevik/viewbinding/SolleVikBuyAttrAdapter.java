/*
 * Binds purchase attributes to a SolleVikBuyActionView. Once isApplicable has accepted the view,
 * apply sends app:ds_buyActionSku through AttributeParser.resolveString with the view's context
 * and app:ds_target through parseResId. It returns true for either name and false for any other.
 */
package app.sollevik.viewbinding;

import android.content.Context;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikBuyActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikBuyAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikBuyActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikBuyActionView solleVikBuyActionView = (SolleVikBuyActionView) view;
    // The context is read once here and only the sku case uses it, since parseResId takes no
    // context.
    Context context = solleVikBuyActionView.getContext();

    switch (attrName) {
      case "app:ds_buyActionSku":
        solleVikBuyActionView.setSku(AttributeParser.resolveString(context, value));
        return true;
      case "app:ds_target":
        solleVikBuyActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
