/*
 * Base for objects that load once and report their progress. initialize moves the status from IDLE
 * to INITIALIZING and calls performInitialize; subclasses call setStatus to finish. Each
 * registered listener is notified only when the status actually changes.
 */
package app.loader;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public abstract class BaseInitializable implements
        Initializable {

    @NonNull
    public final ArrayList<StatusListener> listeners;
    @NonNull
    public LoadStatus status = LoadStatus.IDLE;

    @Override
    public void removeListener(final StatusListener listener) {
        listeners.remove(listener);
    }

    public BaseInitializable() {
        listeners = new ArrayList<StatusListener>();
    }

    @Override
    public void addListener(final StatusListener listener) {
        // Duplicates are rejected, so a listener gets one callback per status change.
        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
    }

    public final void setStatus(final Initializable.LoadStatus status) {
        if (this.status == status) {
            return;
        }

        this.status = status;

        for (final StatusListener listener : listeners) {
            listener.onStatusChanged();
        }
    }

    @NonNull
    @Override
    public LoadStatus getStatus() {
        return this.status;
    }

    @Override
    public void initialize() {
        if (this.status != LoadStatus.IDLE) {
            return;
        }

        // The status changes before performInitialize runs, so a nested or repeated initialize
        // call returns early.
        setStatus(LoadStatus.INITIALIZING);
        this.performInitialize();
    }

    public abstract void performInitialize();
}
