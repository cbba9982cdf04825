/*
 * Binds attributes of a SolleVikGoToLastStepActionView. isApplicable filters by type, and apply
 * stores either the event payload, resolved against the view's context, or the target resource id
 * from AttributeParser.parseResId. It returns true only for those two names.
 */
package app.sollevik.viewbinding;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikGoToLastStepActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

public final class SolleVikGoToLastStepAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikGoToLastStepActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    // Because the cast is unchecked, apply must follow a true isApplicable for the same view, or a
    // ClassCastException is thrown.
    SolleVikGoToLastStepActionView solleVikGoToLastStepActionView = (SolleVikGoToLastStepActionView) view;
    solleVikGoToLastStepActionView.getContext();

    switch (attrName) {
      case "app:ds_goToLastStepEventPayload":
        // The payload is resolved through resolveString, as the click action's payload is.
        solleVikGoToLastStepActionView.setEventPayload(AttributeParser.resolveString(solleVikGoToLastStepActionView.getContext(), value));
        return true;
      case "app:ds_target":
        solleVikGoToLastStepActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
