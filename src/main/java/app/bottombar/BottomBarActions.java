/*
 * Click and window lifecycle callbacks that the bottom bar forwards to its logic.
 */
package app.bottombar;

import android.app.Activity;

public interface BottomBarActions {

  void onAttachedToWindow();

  void onDetachedFromWindow();

  void onPhotosClick();

  void onProClick(Activity activity);

  void onHomeClick();

}
