/*
 * Runnable registered for a TimedAction. When it runs, it dispatches each of the timed action's
 * child actions, in list order, through the page view's stepController.
 */
package onboarding.view;

import app.action.Action;
import app.action.TimedAction;

public class DelayedStepRunnable implements Runnable {
    public final OnBoardingViewHolder host;
    public final TimedAction item;

    public DelayedStepRunnable(OnBoardingViewHolder host, TimedAction item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void run() {
        for (Action action : item.actions) {
            host.view.stepController.dispatch(action);
        }
    }
}
