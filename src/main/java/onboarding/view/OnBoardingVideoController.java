/*
 * Controls playback on one onboarding page view. It starts or pauses every registered video and
 * posts or cancels every registered delayed step, using the maps that StepCallbacks fills on the
 * view.
 */
package onboarding.view;

import android.view.View;
import android.view.ViewParent;

import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;

import app.action.TimedAction;

import java.util.Iterator;

public class OnBoardingVideoController implements VideoControlHost {

    public final OnBoardingView view;
    public final OnBoardingView.Host context;

    public OnBoardingVideoController(OnBoardingView view, OnBoardingView.Host context) {
        this.view = view;
        this.context = context;
    }

    /**
     * A view counts as visible only if it and every View ancestor have visibility 0 (VISIBLE). The
     * climb ends with true at a null or non-View parent, such as the window root.
     */
    public final boolean isVisibleInHierarchy(View view) {
        if (view == null) {
            return false;
        } else if (view.getVisibility() != 0) {
            return false;
        } else {
            ViewParent parent = view.getParent();
            return parent == null || !(parent instanceof View) || isVisibleInHierarchy((View) parent);
        }
    }

    public void pauseVideos() {
        Iterator<SolleVikVideoReaderView> iterator = view.videoReaderViews.values().iterator();

        while (iterator.hasNext()) {
            iterator.next().pauseVideo();
        }

    }

    public void resumeDelayed() {
        Iterator<TimedAction> iterator = view.callbacks.keySet().iterator();

        while (iterator.hasNext()) {
            TimedAction timedAction = iterator.next();
            Runnable runnable = view.callbacks.get(timedAction);
            // timestamp is the postDelayed delay in milliseconds, counted from this call, so each
            // resume waits the full delay again.
            view.postDelayed(runnable, timedAction.timestamp);
        }

    }

    public void startVideos() {
        Iterator<SolleVikVideoReaderView> iterator = view.videoReaderViews.values().iterator();

        while (iterator.hasNext()) {
            iterator.next().startVideo();
        }

    }

    public void cancelDelayed() {
        Iterator<TimedAction> iterator = view.callbacks.keySet().iterator();

        while (iterator.hasNext()) {
            TimedAction timedAction = iterator.next();
            Runnable runnable = view.callbacks.get(timedAction);
            // Removes pending posts of each runnable; a runnable that has already run is
            // unaffected.
            view.removeCallbacks(runnable);
        }

    }
}
