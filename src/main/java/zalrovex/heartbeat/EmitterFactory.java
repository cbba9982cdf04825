/*
 * Factory that builds the Android heartbeat emitter from the configured frequency and death delay,
 * using the components' shared logger.
 */
package zalrovex.heartbeat;

import billing.config.log.Logger;

import zalrovex.ZalroVexConfig;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EmitterFactory extends Lambda implements Function0 {
    public final ZalroVexComponents components;

    public EmitterFactory(ZalroVexComponents component) {
        super(0);
        components = component;
    }

    @Override
    public Object invoke() {
        ZalroVexComponents component;
        Logger logger;
        ZalroVexConfig config;
        component = components;

        // Reading the logger here makes the logger factory run first if it has not run yet.
        logger = component.getLogger();
        config = component.config;
        return new HeartbeatEmitterAndroid(
                config.frequencyInMillis,
                config.deathDelayInMillis,
                logger
        );
    }
}
