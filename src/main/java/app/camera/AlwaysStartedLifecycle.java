package app.camera;

import java.util.ArrayList;

/**
 * Lifecycle that always reports STARTED. Observers are only stored and are never notified of any
 * change.
 */
public final class AlwaysStartedLifecycle extends d.q.e_2 {

    public final ArrayList<d.q.g_2> observers = new ArrayList<>();

    @Override
    public void a(d.q.g_2 observer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
        // A duplicate registration is ignored, so each observer is held once.
        if (this.observers.contains(observer)) {
            return;
        }
        this.observers.add(observer);
    }

    @Override
    public d.q.e_2.b b() {
        return d.q.e_2.b.STARTED;
    }

    @Override
    public void c(d.q.g_2 observer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.remove(observer);
    }

}
