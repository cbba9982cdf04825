package zalrovex.heartbeat;

import billing.config.log.Logger;

import g.p.c.h_2;

import i.j0;

import java.io.IOException;

/**
 * Both outcomes are only logged. Nothing is retried and the response is not inspected.
 */
public final class HttpHeartbeatCallback implements i.g_2 {

    public final HeartbeatSenderHttp sender;

    public HttpHeartbeatCallback(HeartbeatSenderHttp httpHeartbeatSender) {
        this.sender = httpHeartbeatSender;
    }


    @Override
    public void onFailure(i.f_2 call, IOException e) {
        h_2.e(call, "call");
        h_2.e(e, "e");
        Logger logger = sender.logger;

        StringBuilder sb = new StringBuilder("HeartbeatSenderHttp failure ");
        sb.append(((i.n0.g.e_2) call).r);
        sb.append(" with error ");
        sb.append(e);
        logger.log("sessions-kit", sb.toString());
    }


    @Override
    public void onResponse(i.f_2 call, j0 response) {
        h_2.e(call, "call");
        h_2.e(response, "response");
        Logger logger = sender.logger;

        StringBuilder sb = new StringBuilder("HeartbeatSenderHttp response ");
        sb.append(((i.n0.g.e_2) call).r);
        sb.append(" with ");
        // The whole response object is logged as text.
        sb.append(response);
        logger.log("sessions-kit", sb.toString());
    }
}
