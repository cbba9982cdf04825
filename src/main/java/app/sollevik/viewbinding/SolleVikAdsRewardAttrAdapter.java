/*
 * Binds one layout attribute to a SolleVikAdsRewardActionView: isApplicable checks the view's
 * runtime type, and apply parses the app:ds_target value with AttributeParser.parseResId and
 * passes the result to setTargetResId.
 */
package app.sollevik.viewbinding;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikAdsRewardActionView;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;

/**
 * Maps the single app:ds_target attribute onto a SolleVikAdsRewardActionView.
 */
public final class SolleVikAdsRewardAttrAdapter implements ViewAttrHandler {

  @Override
  public boolean isApplicable(View view) {
    return view instanceof SolleVikAdsRewardActionView;
  }

  @Override
  public boolean apply(View view, String attrName, String value) {
    // This cast is unchecked, so apply throws ClassCastException unless isApplicable returned true
    // for this view first.
    SolleVikAdsRewardActionView solleVikAdsRewardActionView = (SolleVikAdsRewardActionView) view;
    solleVikAdsRewardActionView.getContext();

    switch (attrName) {
      case "app:ds_target":
        solleVikAdsRewardActionView.setTargetResId(AttributeParser.parseResId(value));
        return true;
      default:
        return false;
    }
  }
}
