/*
 * A Lifecycle that reports STARTED on every call and never moves to another state. Observers are
 * only kept in a list, and this class sends them no events.
 */
package app.camera;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;

public final class AlwaysStartedLifecycle extends Lifecycle {

    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    @Override
    public void addObserver(LifecycleObserver observer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
        // Adding the same observer twice leaves one entry, so a single removeObserver call removes
        // it fully.
        if (this.observers.contains(observer)) {
            return;
        }
        this.observers.add(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return Lifecycle.State.STARTED;
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.remove(observer);
    }

}
