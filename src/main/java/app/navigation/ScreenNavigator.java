/*
 * Declares how a screen is opened by name, with success reported as a boolean.
 */
package app.navigation;

import android.app.Activity;

public interface ScreenNavigator {
  boolean openCustomScreen(
      Activity activity, String name, String origin, boolean isTransparent);

}
