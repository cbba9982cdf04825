/*
 * Tracks pending timeout tasks per meta placement on an Android Handler and notifies registered
 * listeners when a task runs. cancelTimeout removes a placement's task from both the handler queue
 * and the map. Running a TimeoutTask calls every listener with that task's placement.
 */
package ads.mopub.rewardedvideo;

import android.os.Handler;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link TimeoutNotifier} that manage timeouts.
 *
 * @see TimeoutNotifier
 */
public class TimeoutScheduler implements TimeoutNotifier {

    public final Handler handler;
    /**
     * Keyed by meta placement, so each placement has at most one tracked task.
     */
    public final Map<String, TimeoutTask> pendingTimeouts;
    public final List<TimeoutListener> timeoutListeners;
    public int timeoutMillis;

    /**
     * Create a new instance of {@link TimeoutScheduler}.
     *
     * @param timeoutSeconds the timeout, in seconds.
     */
    public TimeoutScheduler(int timeoutSeconds) {
        // new Handler() binds to the calling thread's Looper, so the scheduler must be built on a
        // thread that has one, and its tasks run on that thread.
        handler = new Handler();
        pendingTimeouts = new HashMap<>();
        timeoutListeners = new ArrayList<>();
        // Seconds become milliseconds, for example 30 gives 30000. The multiplication is done in
        // int, so inputs above about 2,147,483 seconds overflow.
        timeoutMillis = timeoutSeconds * 1000;
    }

    public void cancelTimeout(String metaPlacement) {
        TimeoutTask task = pendingTimeouts.get(metaPlacement);
        // A placement with no tracked task has nothing to cancel.
        if (task == null) {
            return;
        }
        // The task is removed from the handler queue first, then from the map, so a cancelled
        // timeout can no longer fire.
        handler.removeCallbacks(task);
        pendingTimeouts.remove(metaPlacement);
    }

    /**
     * A non-static inner class, so run() can reach the enclosing scheduler's listener list.
     */
    public class TimeoutTask implements Runnable {

        public String placement;

        public TimeoutTask(String placement) {
            Precondition.checkNotNull(placement);
            this.placement = placement;
        }

        @Override
        public void run() {
            String placementToUse = placement;
            // Listeners are called in registration order, each with the same placement.
            for (TimeoutListener timeoutListener : timeoutListeners) {
                timeoutListener.onTimeout(placementToUse);
            }
        }
    }
}
