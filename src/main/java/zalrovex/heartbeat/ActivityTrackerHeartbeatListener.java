/*
 * Each heartbeat fired by the tracker's emitter is passed straight to the tracker's sender.
 */
package zalrovex.heartbeat;

public final class ActivityTrackerHeartbeatListener implements HeartbeatEmitter.Listener {

    public final ActivityTracker tracker;

    public ActivityTrackerHeartbeatListener(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
    }

    @Override
    public void onHeartbeat() {
        tracker.sender.send();
    }
}
