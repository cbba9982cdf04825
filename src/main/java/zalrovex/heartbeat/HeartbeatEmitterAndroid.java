/*
 * A three-state machine drives periodic callbacks on the main looper. Start from DEAD emits at
 * once and reschedules every frequency. Pause moves ALIVE to ALIVE_BUT_DYING and schedules
 * DeathRunnable after the death delay, and start while dying cancels that runnable.
 * HeartbeatRunnable and DeathRunnable read and write the status through the same delegated
 * property reference.
 */
package zalrovex.heartbeat;

import android.os.Handler;
import android.os.Looper;

import billing.config.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Emits heartbeats to its listeners on the main thread while alive,
 * and stops once it has been paused for longer than the death delay.
 */
public final class HeartbeatEmitterAndroid implements HeartbeatEmitter {

    public enum Status {
        DEAD, ALIVE, ALIVE_BUT_DYING
    }

    public final long frequencyInMillis;
    public final long deathDelayInMillis;
    public final Logger logger;
    public final List<Listener> listeners;
    public final Handler handler;
    public final ReadWriteProperty statusProperty;
    public final Runnable heartbeatRunnable;
    public Runnable deathRunnable;


    public HeartbeatEmitterAndroid(long frequency, long deathDelay, Logger logger2) {
        Intrinsics.checkNotNullParameter(logger2, "logger");
        this.frequencyInMillis = frequency;
        this.deathDelayInMillis = deathDelay;
        this.logger = logger2;
        this.listeners = new ArrayList();
        // Both runnables are posted to this main-looper handler, so heartbeats and death run on
        // the main thread and removeCallbacks can cancel them.
        this.handler = new Handler(Looper.getMainLooper());
        this.heartbeatRunnable = new HeartbeatRunnable(this);
        this.deathRunnable = new DeathRunnable(this);
        Status status = Status.DEAD;
        // The emitter starts DEAD, so the first start emits a heartbeat immediately.
        this.statusProperty = new StatusProperty(status, status, this);
    }

    @Override
    public void start() {
        Status status = Status.ALIVE;
        switch (getStatus()) {
            case DEAD:
                checkStatus(Status.DEAD);
                this.statusProperty.setValue(this, $$delegatedProperties[0], status);
                // The status is set to ALIVE before the first run, because HeartbeatRunnable
                // throws if it sees DEAD.
                this.heartbeatRunnable.run();
                return;
            case ALIVE:
                return;
            case ALIVE_BUT_DYING:
                checkStatus(Status.ALIVE_BUT_DYING);
                // Only the scheduled death is cancelled; the heartbeat loop kept running while
                // dying, so nothing needs restarting.
                this.handler.removeCallbacks(this.deathRunnable);
                this.statusProperty.setValue(this, $$delegatedProperties[0], status);
                return;
            default:
                return;
        }
    }

    @Override
    public void pause() {
        switch (getStatus()) {
            case DEAD:
                return;
            case ALIVE:
                checkStatus(Status.ALIVE);
                this.statusProperty.setValue(this, $$delegatedProperties[0], Status.ALIVE_BUT_DYING);
                // With the default 2000 ms, a resume within 2 s of the last pause keeps the
                // emitter alive with no gap in heartbeats.
                this.handler.postDelayed(this.deathRunnable, this.deathDelayInMillis);
                return;
            case ALIVE_BUT_DYING:
                return;
            default:
                return;
        }

    }

    @Override
    public void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Duplicates by equals are ignored, so a listener is notified at most once per heartbeat.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    public final void checkStatus(Status status) {
        if (getStatus() != status) {
            throw new IllegalStateException("Was expecting status " + status + " but was in status " + getStatus());
        }
    }

    public static final KProperty[] $$delegatedProperties = new KProperty[]{(new MutablePropertyReference1Impl(HeartbeatEmitterAndroid.class, "status", "getStatus()Lcom/ralvalor/sdk/zalrovex/internal/HeartbeatEmitterAndroid$Status;", 0))};


    public final Status getStatus() {
        return (Status) this.statusProperty.getValue(this, $$delegatedProperties[0]);
    }

}
