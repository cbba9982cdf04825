/*
 * Observable property holding the emitter's Status, with the second constructor argument as its
 * initial value.
 */
package zalrovex.heartbeat;

import kotlin.properties.ObservableProperty;

public final class StatusProperty extends ObservableProperty<HeartbeatEmitterAndroid.Status> {

    public final HeartbeatEmitterAndroid owner;


    public StatusProperty(Object status, Object status2, HeartbeatEmitterAndroid heartbeatEmitterAndroid) {
        super((HeartbeatEmitterAndroid.Status) status2);
        this.owner = heartbeatEmitterAndroid;
    }

}
