/*
 * Sends each heartbeat as an asynchronous POST with an empty body. Headers carry the installation,
 * app key, platform, app version and library version, and HttpHeartbeatCallback only logs the
 * results.
 */
package zalrovex.heartbeat;

import billing.config.BaseConfig;

import billing.config.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HeartbeatSenderHttp implements HeartbeatSender {

    // Empty body posted with each ping
    @Deprecated
    public static final RequestBody EMPTY_BODY = RequestBody.create("", null);

    public final BaseConfig baseConfig;
    public final OkHttpClient okHttpClient;
    public final Logger logger;
    public final Callback callback;

    public HeartbeatSenderHttp(BaseConfig baseConfig, OkHttpClient okHttpClient, Logger logger) {
        Intrinsics.checkNotNullParameter(baseConfig, "baseConfig");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.baseConfig = baseConfig;
        this.okHttpClient = okHttpClient;
        this.logger = logger;
        // Every call made by this sender shares one callback instance.
        this.callback = new HttpHeartbeatCallback(this);
    }



    @Override
    public void send() {
        // With logs enabled, pings go to the dev host. The path is /ping on both hosts. The setting
        // toonify.heartbeat.url, when set, replaces the host.
        String url = System.getProperty("toonify.heartbeat.url", baseConfig.logsEnabled ? "https://dev.heartbeat-api.example" : "https://heartbeat-api.example") + "/ping";
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(EMPTY_BODY);
        String installationId = baseConfig.installationId;
        // The installation id, app id and version name must be non-null; a null throws before the
        // request is queued, so no heartbeat is sent.
        Intrinsics.checkNotNullExpressionValue(installationId, "baseConfig.installationId");
        builder.addHeader("X-Installation-Id", installationId);
        String appId = baseConfig.appId;
        Intrinsics.checkNotNullExpressionValue(appId, "baseConfig.appId");
        builder.addHeader("X-Server-App-Key", appId);
        builder.addHeader("X-Device-Type", "android");
        String appVersionName = baseConfig.appVersionName;
        Intrinsics.checkNotNullExpressionValue(appVersionName, "baseConfig.appVersionName");
        builder.addHeader("X-App-Version", appVersionName);
        // The library version header is a fixed string, not read from the config.
        builder.addHeader("X-Sdk-Version", "android-1.00.01");
        Request request = builder.build();
        // enqueue returns at once and runs the call on OkHttp's dispatcher threads, so send does
        // not block the main thread that emits heartbeats.
        okHttpClient.newCall(request).enqueue(callback);
    }
}
