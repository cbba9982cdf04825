/*
 * Lets the layout name the target of a SolleVikFadeOnScrollActionView. isApplicable matches that
 * view type, and apply, which must only receive views isApplicable accepted, resolves the
 * app:ds_target value with AttributeParser.parseResId and passes it to setTargetResId.
 */
package app.sollevik.viewbinding;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikFadeOnScrollActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

/**
 * Handles only app:ds_target for a SolleVikFadeOnScrollActionView. Other names return false.
 */
public final class SolleVikFadeOnScrollAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikFadeOnScrollActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    SolleVikFadeOnScrollActionView solleVikFadeOnScrollActionView = (SolleVikFadeOnScrollActionView) view;
    solleVikFadeOnScrollActionView.getContext();

    switch (attrName) {
      // For example, "app:ds_target" sets the target and returns true, while the same name with a
      // different prefix or case returns false.
      case "app:ds_target":
        solleVikFadeOnScrollActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
