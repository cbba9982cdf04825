/*
 * Keeps weak references to resumed activities and connects the app lifecycle to the heartbeat.
 * Lifecycle callbacks add or remove entries and start or pause the emitter, and each emitted
 * heartbeat is forwarded to the sender. Weak references mean the list never keeps an activity
 * alive.
 */
package zalrovex.heartbeat;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityTracker {
    public final List<WeakReference<Activity>> activities;
    public final HeartbeatEmitter emitter;
    public final HeartbeatSender sender;

    public ActivityTracker(Application application, HeartbeatEmitter heartbeatEmitter, HeartbeatSender heartbeatSender, DefaultConstructorMarker defaultConstructorMarker) {
        this.emitter = heartbeatEmitter;
        this.sender = heartbeatSender;
        heartbeatEmitter.addListener(new ActivityTrackerHeartbeatListener(this));
        application.registerActivityLifecycleCallbacks(new ActivityTrackerCallbacks(this));
        this.activities = new ArrayList<>();
    }

    public static ActivityTracker instance;

    /**
     * Drops entries whose activity was collected, so stale references never count toward a
     * non-empty list.
     */
    public final void removeClearedActivities() {
        Iterator it = activities.iterator();
        while (it.hasNext()) {
            if (((WeakReference) it.next()).get() == null) {
                it.remove();
            }
        }
    }
}
