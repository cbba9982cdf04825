package zalrovex.heartbeat;

import billing.config.log.Logger;

import g.p.c.h_2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * Both outcomes are only logged. Nothing is retried and the response is not inspected.
 */
public final class HttpHeartbeatCallback implements Callback {

    public final HeartbeatSenderHttp sender;

    public HttpHeartbeatCallback(HeartbeatSenderHttp httpHeartbeatSender) {
        this.sender = httpHeartbeatSender;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        h_2.e(call, "call");
        h_2.e(e, "e");
        Logger logger = sender.logger;

        StringBuilder sb = new StringBuilder("HeartbeatSenderHttp failure ");
        sb.append(call.request());
        sb.append(" with error ");
        sb.append(e);
        logger.log("sessions-kit", sb.toString());
    }


    @Override
    public void onResponse(Call call, Response response) {
        h_2.e(call, "call");
        h_2.e(response, "response");
        Logger logger = sender.logger;

        StringBuilder sb = new StringBuilder("HeartbeatSenderHttp response ");
        sb.append(call.request());
        sb.append(" with ");
        // The whole response object is logged as text.
        sb.append(response);
        logger.log("sessions-kit", sb.toString());
        response.close();
    }
}
