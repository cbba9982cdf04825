/*
 * Carries out the ActionHandler's UI requests on the host activity. It opens a page by title,
 * shows or hides the loader, finishes the activity when a purchase event is reported, and reads a
 * TextView's text by id.
 */
package app.screen;

import android.view.View;
import android.widget.TextView;

import app.action.handler.ActionHandler;
import ui.screen.model.Analytics;
import app.util.ActivityUtils;

public class TextScreenCallbacks implements ActionHandler.UiController {

  public final ScreenPresenter.ScreenHost host;

  public TextScreenCallbacks(ScreenPresenter screenPresenter,
      final ScreenPresenter.ScreenHost host) {
    this.host = host;
  }

  @Override public void setPageId(String title) {
    ActivityUtils.open(((ScreenHolder) host).activity, title);
  }

  @Override public void setLoading(final boolean isLoading) {
    ScreenHolder holder = (ScreenHolder) host;
    if (isLoading) {
      holder.activity.loader.setVisibility(View.VISIBLE);
    } else {
      // GONE removes the loader from the layout entirely, unlike the INVISIBLE used by
      // ScreenViewAdapter.
      holder.activity.loader.setVisibility(View.GONE);
    }
  }

  /**
   * The event and the product id are not read; any report simply closes the activity.
   */
  @Override public void reportEvent(final Analytics.PurchaseEvent event, final String productId) {
    ((ScreenHolder) host).activity.finish();
  }

  @Override public String getString(int viewId) {
    // The view must be a TextView; any other view type throws a ClassCastException, and a missing
    // id throws a NullPointerException.
    TextView view = (TextView) ((ScreenHolder) host).activity.container.findViewById(viewId);
    return view.getText().toString();
  }

}
