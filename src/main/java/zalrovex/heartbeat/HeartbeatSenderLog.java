/*
 * Sender that only writes one log line per heartbeat under the sessions-kit tag, with no network
 * request.
 */
package zalrovex.heartbeat;

import billing.config.log.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class HeartbeatSenderLog implements HeartbeatSender {

    public final Logger logger;

    public HeartbeatSenderLog(Logger logger2) {
        Intrinsics.checkNotNullParameter(logger2, "logger");
        this.logger = logger2;
    }

    @Override
    public void send() {
        logger.log("sessions-kit", "HeartbeatSenderLog#send()");
    }
}
