package app.image.pick;

import app.image.di.ImageLoader2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ExternalPickFlow implements ImageLoader2 {

    /**
     * Handles reference to the external pick manager to coordinate states between.
     */
    public final ExternalPickManager manager;

    /**
     * Holds reference to an implementation of [ExternalPickManager.ExternalPickListener].
     */
    public final ExternalPickForwarder forwarder;

    /**
     * An internal list to maintain all listeners registered.
     */
    public final ArrayList<Listener> listeners;

    public ExternalPickFlow(ExternalPickManager externalPickManager) {
        Intrinsics.checkNotNullParameter(externalPickManager, "externalPickManager");
        manager = externalPickManager;
        // The forwarder reads listeners only inside callbacks, so it can be created before the
        // list is assigned.
        forwarder = new ExternalPickForwarder(this);
        listeners = new ArrayList<>();
        // Registered last, so any callback already finds listeners assigned. The manager ignores
        // duplicates, but each flow adds its own forwarder, so two flows on one manager both
        // receive every result.
        externalPickManager.addListener(forwarder);
    }

    /**
     * Starts an external pick flow process.
     */
    @Override
    public void start() {
        manager.launchPicker();
    }

    /**
     * Stop listening external pick flow callbacks.
     *
     * @param listener a [app.image.di.ImageLoader2.Listener]
     */
    @Override
    public void removeListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }

    /**
     * Listen external pick flow callbacks.
     *
     * @param listener a [app.image.di.ImageLoader2.Listener]
     */
    @Override
    public void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }
}
