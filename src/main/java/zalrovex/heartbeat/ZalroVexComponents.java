/*
 * Each factory receives this object and reads the configs and getLogger from it, so the emitter
 * and both senders share one logger built on first use.
 */
package zalrovex.heartbeat;

import ads.banner.AttributeParser;

import billing.config.BaseConfig;

import billing.config.log.Logger;

import kotlin.Lazy;

import zalrovex.ZalroVexConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the configuration and lazily builds the heartbeat emitter, sender and logger.
 */
public final class ZalroVexComponents {

    public static ZalroVexComponents instance;

    public final BaseConfig baseConfig;
    public final ZalroVexConfig config;
    public final Lazy emitter;
    public final Lazy sender;
    public final Lazy logger;
    public ZalroVexComponents(BaseConfig baseConfig, ZalroVexConfig config, DefaultConstructorMarker defaultConstructorMarker) {
        this.baseConfig = baseConfig;
        this.config = config;
        // The factories read this object's fields only when invoked, not during construction, so
        // the order of these three assignments does not matter.
        this.emitter = AttributeParser.lazy(new EmitterFactory(this));
        this.sender = AttributeParser.lazy(new SenderFactory(this));
        this.logger = AttributeParser.lazy(new LoggerFactory(this));
    }

    public final Logger getLogger() {
        Lazy lazyLogger = logger;
        return (Logger) lazyLogger.getValue();
    }
}
