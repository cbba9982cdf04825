/*
 * BottomBarActions that ignores every call; BottomBarPresenterProvider returns it in edit mode.
 * onProClick still rejects a null activity.
 */
package app.bottombar;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpBottomBarActions implements BottomBarActions {

  @Override
  public void onProClick(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onHomeClick() {
  }

  @Override
  public void onPhotosClick() {
  }

  @Override
  public void onAttachedToWindow() {
  }

  @Override
  public void onDetachedFromWindow() {
  }
}
