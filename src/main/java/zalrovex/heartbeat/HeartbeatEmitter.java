/*
 * Contract for a heartbeat source that can be started, paused and observed by listeners.
 */
package zalrovex.heartbeat;

public interface HeartbeatEmitter {

    void start();

    void pause();

    void addListener(Listener listener);

    public interface Listener {
        void onHeartbeat();
    }
}
