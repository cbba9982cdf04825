/*
 * Implements the ActionBinder callbacks by recording what the binder reports on the host activity.
 * A timed action gets a CustomScreenUpdater stored under that action, a back action replaces the
 * activity's backAction, and a video view is stored under its view id.
 */
package app.screen;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;

import app.action.Action;
import app.action.TimedAction;
import app.sollevik.binding.ActionBinder;

public class ScreenVideoCallbacks implements ActionBinder.ActionListener {

  public final ScreenPresenter.ScreenHost host;

  public ScreenVideoCallbacks(ScreenPresenter screenPresenter,
      final ScreenPresenter.ScreenHost host) {
    this.host = host;
  }

  @Override
  public void showDialog(final TimedAction action) {
    ScreenHolder holder = (ScreenHolder) host;
    // The updater is only stored here; the actions run when something later runs it.
    holder.activity.runnables.put(action, new CustomScreenUpdater(holder, action));
  }

  @Override
  public void onBackAction(final Action backAction) {
    ((ScreenHolder) host).activity.backAction = backAction;
  }

  @Override
  public void playVideo(final SolleVikVideoReaderView view) {
    ((ScreenHolder) host).activity.videoReaderViews.put(view.getId(), view);
  }

}
