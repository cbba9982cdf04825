/*
 * Runs after the death delay to complete a pause. It requires the emitter to still be dying,
 * cancels the queued heartbeat, then sets the status to DEAD.
 */
package zalrovex.heartbeat;

public final class DeathRunnable implements Runnable {

    public final HeartbeatEmitterAndroid emitter;

    @Override
    public final void run() {
        // Throws if the emitter was revived, but start removes this runnable before it changes the
        // status.
        emitter.checkStatus(HeartbeatEmitterAndroid.Status.ALIVE_BUT_DYING);
        HeartbeatEmitterAndroid dyingEmitter = emitter;
        dyingEmitter.handler.removeCallbacks(dyingEmitter.heartbeatRunnable);
        HeartbeatEmitterAndroid deadEmitter = emitter;
        HeartbeatEmitterAndroid.Status status = HeartbeatEmitterAndroid.Status.DEAD;
        deadEmitter.statusProperty.setValue(deadEmitter, HeartbeatEmitterAndroid.$$delegatedProperties[0], status);
    }

    public DeathRunnable(HeartbeatEmitterAndroid heartbeatEmitterAndroid) {
        this.emitter = heartbeatEmitterAndroid;
    }
}
