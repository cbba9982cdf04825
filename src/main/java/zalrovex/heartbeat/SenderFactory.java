/*
 * Factory for the heartbeat sender. It always builds the HTTP sender from the base config, the
 * configured client and the shared logger, and when logs are enabled it wraps that sender with the
 * log sender in a composite.
 */
package zalrovex.heartbeat;

import billing.config.BaseConfig;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.ArraysKt;

public final class SenderFactory extends Lambda implements Function0 {
    public final ZalroVexComponents components;

    public SenderFactory(ZalroVexComponents component) {
        super(0);
        components = component;
    }

    @Override
    public Object invoke() {
        ZalroVexComponents component;
        BaseConfig baseConfig;
        HeartbeatSenderHttp httpHeartbeatSender;
        HeartbeatSender compositeHeartbeatSender;
        component = components;

        baseConfig = component.baseConfig;
        // The HTTP sender and the log sender get the same logger instance through getLogger.
        httpHeartbeatSender = new HeartbeatSenderHttp(
                baseConfig,
                component.config.okHttpClient,
                component.getLogger()
        );
        compositeHeartbeatSender = httpHeartbeatSender;
        // With logs enabled, every heartbeat is also logged
        if (component.baseConfig.logsEnabled) {
            // The log sender comes first, so each heartbeat is logged before its HTTP request is
            // queued.
            compositeHeartbeatSender = new CompositeHeartbeatSender(
                    ArraysKt.asList(new HeartbeatSender[]{
                            new HeartbeatSenderLog(component.getLogger()),
                            httpHeartbeatSender
                    })
            );
        }
        return compositeHeartbeatSender;
    }
}
