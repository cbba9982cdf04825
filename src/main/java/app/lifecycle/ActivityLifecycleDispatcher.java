package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Dispatches {@link android.app.Activity} creation and destruction events to
 * the registered listeners.
 */
public class ActivityLifecycleDispatcher
    implements Application.ActivityLifecycleCallbacks {

  public interface ActivityListener {
    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);
  }

  public static ActivityLifecycleDispatcher instance;

  /**
   * Copy-on-write set, so each dispatch loop walks a snapshot. A listener added during a dispatch
   * is not called in that round, and a listener instance added twice is kept only once.
   */
  public final Set<ActivityListener> listeners =
      new CopyOnWriteArraySet<ActivityListener>();

  /**
   * Only creation and destruction are forwarded, and the saved-state bundle is not passed on.
   * Listeners are called in the order they were added, on the thread that delivers the callback.
   */
  @Override public void onActivityCreated(Activity activity, Bundle bundle) {
    synchronized (listeners) {
      for (final ActivityListener listener : listeners) {
        listener.onActivityCreated(activity);
      }
    }
  }

  @Override public void onActivityDestroyed(Activity activity) {
    synchronized (listeners) {
      for (final ActivityListener listener : listeners) {
        listener.onActivityDestroyed(activity);
      }
    }
  }

  /* Empty implementation */
  @Override public void onActivityStarted(Activity activity) {
  }

  @Override public void onActivityResumed(Activity activity) {
  }

  @Override public void onActivityPaused(Activity activity) {
  }

  @Override public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  /**
   * Add a listener to this dispatcher to receive activity lifecycle events.
   *
   * @param activityListener The listener to register.
   * @see ActivityListener
   * @see Activity
   */
  public void addListener(ActivityListener activityListener) {
    // Takes the same lock as dispatch, so a registration waits until any dispatch in progress has
    // finished.
    synchronized (listeners) {
      listeners.add(activityListener);
    }
  }
}
