/*
 * View side of the bottom bar, which shows or hides the pro entry.
 */
package app.bottombar;

public interface BottomBarScreen {

  void setVisible(boolean visible);

}
