package zalrovex.heartbeat;

import billing.config.log.Logger;

import zalrovex.ZalroVexConfig;

/**
 * Builds the emitter from the config's frequency and death delay.
 */
public final class EmitterFactory extends g.p.c.i_2 implements g.p.b.a {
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

        // Fetching the logger here also builds the logger if it has not been built yet.
        logger = component.getLogger();
        config = component.config;
        return new HeartbeatEmitterAndroid(
                config.frequencyInMillis,
                config.deathDelayInMillis,
                logger
        );
    }
}
