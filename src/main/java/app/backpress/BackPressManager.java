/*
 * Keeps registered back-press listeners and, on each back press, offers the press to them in
 * PriorityComparator order until one consumes it.
 */
package app.backpress;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class BackPressManager implements BackPressHandler {
    public final ArrayList<BackPressHandler.BackPressListener> listeners = new ArrayList<>();

    @Override
    public void addListener(BackPressHandler.BackPressListener listener) {
        // Duplicates are detected with equals, which BackPressListener does not override, so one
        // instance is never registered or called twice per press.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(BackPressHandler.BackPressListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean onBackPressed() {
        // sortedWith builds a new sorted list on each press, so a listener may add or remove
        // listeners inside handleBackPress without disturbing this loop.
        for (BackPressHandler.BackPressListener listener : CollectionsKt.sortedWith(listeners, new PriorityComparator<>())) {
            if (listener.handleBackPress()) {
                return true;
            }
        }
        // Reached when no listener consumed the press, including when none are registered.
        return false;
    }
}
