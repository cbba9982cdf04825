/*
 * Logs the outcome of each heartbeat request through the sender's logger. Failures and responses
 * are only reported, never retried.
 */
package zalrovex.heartbeat;

import billing.config.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public final class HttpHeartbeatCallback implements Callback {

    public final HeartbeatSenderHttp sender;

    public HttpHeartbeatCallback(HeartbeatSenderHttp httpHeartbeatSender) {
        this.sender = httpHeartbeatSender;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this on one of its own threads when the request could not complete.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        Logger logger = sender.logger;

        StringBuilder sb = new StringBuilder("HeartbeatSenderHttp failure ");
        sb.append(call.request());
        sb.append(" with error ");
        sb.append(e);
        logger.log("sessions-kit", sb.toString());
    }


    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Logger logger = sender.logger;

        StringBuilder sb = new StringBuilder("HeartbeatSenderHttp response ");
        sb.append(call.request());
        sb.append(" with ");
        sb.append(response);
        logger.log("sessions-kit", sb.toString());
        // Closing releases the response body and its connection. A non-success HTTP status also
        // arrives here and is only logged.
        response.close();
    }
}
