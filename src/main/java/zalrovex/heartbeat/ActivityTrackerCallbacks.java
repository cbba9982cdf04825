/*
 * Lifecycle callbacks that keep the tracker's list in step with resumed activities and drive the
 * emitter from it. A resume adds the activity and starts the emitter; a pause removes it and
 * pauses the emitter once none remain. The other callbacks only check their arguments.
 */
package zalrovex.heartbeat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ActivityTrackerCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ActivityTracker tracker;

    public ActivityTrackerCallbacks(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
    }


    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Prune first, so a list holding only cleared references counts as empty and the emitter
        // still gets paused.
        tracker.removeClearedActivities();
        Iterator it = tracker.activities.iterator();
        while (it.hasNext()) {
            // Matches by equality with the referent, so every entry for this activity is removed,
            // not just the first.
            if (Intrinsics.areEqual(((WeakReference) it.next()).get(), activity)) {
                it.remove();
            }
        }
        // With two activities resumed, pausing one leaves one entry and the emitter keeps running;
        // pausing the second empties the list.
        if (tracker.activities.isEmpty()) {
            tracker.emitter.pause();
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        tracker.removeClearedActivities();
        ActivityTracker activityTracker = tracker;
        Iterator it = activityTracker.activities.iterator();
        // Track the activity once, unless it is already tracked
        while (true) {
            if (it.hasNext()) {
                if (Intrinsics.areEqual(((WeakReference) it.next()).get(), activity)) {
                    break;
                }
            } else {
                activityTracker.activities.add(new WeakReference<>(activity));
                break;
            }
        }
        // The list always holds this activity here, so start runs on every resume.
        // HeartbeatEmitterAndroid ignores start when alive and cancels a pending death when dying.
        if (!tracker.activities.isEmpty()) {
            tracker.emitter.start();
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }


    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }


    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
