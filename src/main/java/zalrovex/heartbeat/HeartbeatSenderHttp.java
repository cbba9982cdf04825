package zalrovex.heartbeat;

import billing.config.BaseConfig;

import billing.config.log.Logger;

import g.p.c.h_2;

import i.d0;
import i.f0;
import i.i0;

public final class HeartbeatSenderHttp implements HeartbeatSender {

    // Empty body posted with each ping
    @Deprecated
    public static final i0 EMPTY_BODY = i0.Companion.a("", null);

    public final BaseConfig baseConfig;
    public final d0 okHttpClient;
    public final Logger logger;
    public final i.g_2 callback;

    public HeartbeatSenderHttp(BaseConfig baseConfig, d0 okHttpClient, Logger logger) {
        h_2.e(baseConfig, "baseConfig");
        h_2.e(okHttpClient, "okHttpClient");
        h_2.e(logger, "logger");
        this.baseConfig = baseConfig;
        this.okHttpClient = okHttpClient;
        this.logger = logger;
        this.callback = new HttpHeartbeatCallback(this);
    }



    @Override
    public void send() {
        // With logs enabled, pings go to the dev host. The path is /ping on both hosts.
        String url = (baseConfig.logsEnabled ? "https://dev.heartbeat-api.example" : "https://heartbeat-api.example") + "/ping";
        f0.a builder = new f0.a();
        builder.i(url);
        // The ping has no content. Everything it carries is in the headers.
        builder.g(EMPTY_BODY);
        String installationId = baseConfig.installationId;
        h_2.d(installationId, "baseConfig.installationId");
        builder.a("X-Installation-Id", installationId);
        String appId = baseConfig.appId;
        h_2.d(appId, "baseConfig.appId");
        builder.a("X-Server-App-Key", appId);
        builder.a("X-Device-Type", "android");
        String appVersionName = baseConfig.appVersionName;
        h_2.d(appVersionName, "baseConfig.appVersionName");
        builder.a("X-App-Version", appVersionName);
        // A fixed string, not read from configuration.
        builder.a("X-Sdk-Version", "android-1.00.01");
        // The outcome is reported to the callback, which only logs it.
        f0 request = builder.b();
        ((i.n0.g.e_2) okHttpClient.b(request)).j(callback);
    }
}
