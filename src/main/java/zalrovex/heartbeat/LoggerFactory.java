/*
 * Factory for the shared logger: it returns LogcatLogger when the base config enables logs,
 * otherwise NoOpLogger.
 */
package zalrovex.heartbeat;

import billing.config.log.LogcatLogger;
import billing.config.log.NoOpLogger;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LoggerFactory extends Lambda implements Function0 {
    public final ZalroVexComponents components;

    public LoggerFactory(ZalroVexComponents component) {
        super(0);
        components = component;
    }

    @Override
    public Object invoke() {
        ZalroVexComponents component;
        component = components;

        return component.baseConfig.logsEnabled ? new LogcatLogger(true) : new NoOpLogger();
    }
}
