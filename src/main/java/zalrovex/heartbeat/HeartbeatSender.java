/*
 * Contract for delivering one heartbeat, called for each emitted tick.
 */
package zalrovex.heartbeat;

public interface HeartbeatSender {
    void send();
}
