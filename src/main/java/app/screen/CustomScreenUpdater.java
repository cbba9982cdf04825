/*
 * A Runnable that, when run, passes each action of its timed action, in list order, to the holder
 * activity's screen view controller; ScreenVideoCallbacks creates one for each timed action it is
 * given.
 */
package app.screen;

import app.action.Action;
import app.action.TimedAction;

public class CustomScreenUpdater implements Runnable {

  public final TimedAction timedAction;
  public final ScreenHolder holder;

  public CustomScreenUpdater(ScreenHolder holder, TimedAction timedAction) {
    this.holder = holder;
    this.timedAction = timedAction;
  }

  @Override
  public void run() {
    for (Action action: timedAction.actions) {
      holder.activity.screenViewController.handleAction(action);
    }
  }

}
