/*
 * Collects what the step presenter finds while binding and stores it on the page view: the
 * back-button action, delayed steps and video views. OnBoardingVideoController later reads the
 * delayed steps and videos from the same view.
 */
package onboarding.view;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;

import app.action.Action;
import app.action.TimedAction;
import app.sollevik.binding.ActionBinder;

public class StepCallbacks implements ActionBinder.ActionListener {
    public final OnBoardingAssembler.ContextHolder host;

    public StepCallbacks(OnBoardingAssembler assembler, OnBoardingAssembler.ContextHolder contextHolder) {
        host = contextHolder;
    }

    /**
     * Only the latest back-button action is kept; a later one replaces it.
     */
    @Override
    public void onBackAction(Action action) {
        ((OnBoardingViewHolder) host).view.pendingAction = action;
    }

    /**
     * Keyed by the TimedAction, so registering the same action again replaces its runnable.
     */
    @Override
    public void showDialog(TimedAction timedAction) {
        ((OnBoardingViewHolder) host).view.callbacks.put(timedAction, new DelayedStepRunnable((OnBoardingViewHolder) host, timedAction));
    }

    /**
     * Keyed by view id, so two videos with the same id keep only the one registered last.
     */
    @Override
    public void playVideo(SolleVikVideoReaderView solleVikVideoReaderView) {
        ((OnBoardingViewHolder) host).view.videoReaderViews.put(solleVikVideoReaderView.getId(), solleVikVideoReaderView);
    }

}
