/*
 * Stores the running flag in a field and the listeners in a list. start and stop set the flag and
 * then call every listener in registration order, even when the flag did not change. addListener
 * ignores a listener that is already registered, so no listener is called twice for one change.
 */
package app.celebrity;

import java.util.ArrayList;
import java.util.List;

public final class CelebrityDetailViewManagerImpl implements CelebrityDetailViewManager {
    public final List<StateListener> listeners = new ArrayList();
    public boolean isRunning;

    @Override
    public boolean isRunning() {
        return this.isRunning;
    }

    @Override
    public void start() {
        this.isRunning = true;
        // The list is iterated directly, so a listener must not add or remove listeners from
        // inside onStateChanged, or ArrayList's iterator throws ConcurrentModificationException.
        for (Object listener : this.listeners) {
            ((StateListener) listener).onStateChanged();
        }
    }

    @Override
    public void stop() {
        this.isRunning = false;
        for (Object listener : this.listeners) {
            ((StateListener) listener).onStateChanged();
        }
    }

    @Override
    public void addListener(StateListener listener) {
        // The check uses equals, so a second registration of the same instance is a no-op.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeListener(StateListener listener) {
        this.listeners.remove(listener);
    }
}
