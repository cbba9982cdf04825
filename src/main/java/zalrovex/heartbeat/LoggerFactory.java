package zalrovex.heartbeat;

import billing.config.log.LogcatLogger;
import billing.config.log.NoOpLogger;

public final class LoggerFactory extends g.p.c.i_2 implements g.p.b.a {
    public final ZalroVexComponents components;

    public LoggerFactory(ZalroVexComponents component) {
        super(0);
        components = component;
    }

    @Override
    public Object invoke() {
        ZalroVexComponents component;
        component = components;

        // Follows the same logsEnabled flag that picks the dev host and adds the log sender.
        return component.baseConfig.logsEnabled ? new LogcatLogger(true) : new NoOpLogger();
    }
}
