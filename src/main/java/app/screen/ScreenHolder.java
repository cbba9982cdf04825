/*
 * Wraps a CustomScreenActivity as the screen host; the callbacks cast the host back to
 * ScreenHolder to reach the activity.
 */
package app.screen;

import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenActivity;

public class ScreenHolder implements ScreenPresenter.ScreenHost {

  public final CustomScreenActivity activity;

  public ScreenHolder(CustomScreenActivity customScreenActivity) {
    activity = customScreenActivity;
  }

}
