/*
 * Shows or hides one view in the host activity's container, found by its id.
 */
package app.screen;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenActivity;

public class ScreenViewAdapter implements ScreenView {

  public final CustomScreenActivity activity;

  public ScreenViewAdapter(CustomScreenActivity activity) {
    this.activity = activity;
  }

  public void setViewVisible(int id, boolean isVisible) {
    // The id must belong to a view in the container; otherwise findViewById returns null and the
    // next call throws a NullPointerException.
    View view = activity.container.findViewById(id);
    if (isVisible) {
      view.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the view's space in the layout, so hiding a view does not shift its
      // neighbours.
      view.setVisibility(View.INVISIBLE);
    }
  }

}
