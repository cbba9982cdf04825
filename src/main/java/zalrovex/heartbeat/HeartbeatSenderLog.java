package zalrovex.heartbeat;

import billing.config.log.Logger;

import g.p.c.h_2;

/**
 * Writes one log line per heartbeat instead of making a request.
 */
public final class HeartbeatSenderLog implements HeartbeatSender {

    public final Logger logger;

    public HeartbeatSenderLog(Logger logger2) {
        h_2.e(logger2, "logger");
        this.logger = logger2;
    }

    @Override
    public void send() {
        logger.log("sessions-kit", "HeartbeatSenderLog#send()");
    }
}
