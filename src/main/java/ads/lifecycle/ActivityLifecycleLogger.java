/*
 * Reports the seven activity lifecycle callbacks it overrides to the event logger. Each report
 * carries a fixed kind string and the activity's class name, and the logger is its only state.
 */
package ads.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import pelnovik.core.EventLogger;

/** Logs every activity lifecycle callback as an activity report through the event logger. */
public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    public final EventLogger eventLogger;

    public ActivityLifecycleLogger(EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }

    /**
     * Uses the fully qualified class name, so activities with the same simple name in different
     * packages give different reports. A null activity would throw here.
     */
    private void report(String kind, Activity activity) {
        eventLogger.logActivityReport(kind, activity.getClass().getName());
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        report("created", activity);
    }

    @Override public void onActivityStarted(Activity activity) {
        report("started", activity);
    }

    @Override public void onActivityResumed(Activity activity) {
        report("resumed", activity);
    }

    @Override public void onActivityPaused(Activity activity) {
        report("paused", activity);
    }

    @Override public void onActivityStopped(Activity activity) {
        report("stopped", activity);
    }

    /**
     * The kind strings are the only thing that tells callbacks apart in the report, so renaming
     * one changes what the logger receives.
     */
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        report("save_instance_state", activity);
    }

    @Override public void onActivityDestroyed(Activity activity) {
        report("destroyed", activity);
    }
}
