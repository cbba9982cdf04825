/*
 * One heartbeat tick: it notifies every listener in order on the handler's thread, then reposts
 * itself after the frequency. Ticks repeat until DeathRunnable removes the runnable.
 */
package zalrovex.heartbeat;

public final class HeartbeatRunnable implements Runnable {
    public final HeartbeatEmitterAndroid emitter;

    public HeartbeatRunnable(HeartbeatEmitterAndroid heartbeatEmitterAndroid) {
        this.emitter = heartbeatEmitterAndroid;
    }

    @Override
    public void run() {
        // Guards against ticking after death; a queued tick is removed before the status becomes
        // DEAD.
        if (emitter.getStatus() == HeartbeatEmitterAndroid.Status.DEAD) {
            throw new IllegalStateException(new StringBuilder("Was about to emit an heartbeat but status is ").append(emitter.getStatus()).toString());
        }
        for (HeartbeatEmitter.Listener listener : emitter.listeners) {
            listener.onHeartbeat();
        }
        // Schedule the next heartbeat
        HeartbeatEmitterAndroid heartbeatEmitter = emitter;
        heartbeatEmitter.handler.postDelayed(this, heartbeatEmitter.frequencyInMillis);
    }
}
