/*
 * In-memory camera session that holds a started flag and notifies registered listeners when start
 * or stop changes it.
 */
package app.camera2;

import java.util.ArrayList;
import java.util.List;

public final class CameraSessionImpl implements CameraSession {
    public final List<CameraSession.CameraSessionListener> listeners = new ArrayList<>();
    /**
     * Public and mutable, but writing it directly skips listener notification.
     */
    public boolean started;

    @Override
    public void addListener(CameraSession.CameraSessionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(CameraSession.CameraSessionListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void start() {
        // start does nothing on a repeat call, so a second start while started notifies nobody.
        if (started) { return; }
        started = true;
        // Listeners are iterated in place, so onStateChanged must not add or remove session
        // listeners.
        for (CameraSession.CameraSessionListener listener : listeners) {
            listener.onStateChanged();
        }
    }

    @Override
    public void stop() {
        // Unlike start, stop notifies even when already stopped, so every stop call reaches every
        // listener.
        started = false;
        for (CameraSession.CameraSessionListener listener : listeners) {
            listener.onStateChanged();
        }
    }
}
