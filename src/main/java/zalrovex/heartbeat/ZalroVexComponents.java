package zalrovex.heartbeat;

import ads.banner.AttributeParser;

import billing.config.BaseConfig;

import billing.config.log.Logger;

import g.d_2;

import zalrovex.ZalroVexConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the configuration and lazily builds the heartbeat emitter, sender and logger.
 */
public final class ZalroVexComponents {

    public static ZalroVexComponents instance;

    public final BaseConfig baseConfig;
    public final ZalroVexConfig config;
    public final d_2 emitter;
    public final d_2 sender;
    public final d_2 logger;
    /**
     * Each factory gets this object before construction has finished. That works only because the
     * factories run later, when the values are first needed.
     */
    public ZalroVexComponents(BaseConfig baseConfig, ZalroVexConfig config, DefaultConstructorMarker defaultConstructorMarker) {
        this.baseConfig = baseConfig;
        this.config = config;
        this.emitter = AttributeParser.lazy(new EmitterFactory(this));
        this.sender = AttributeParser.lazy(new SenderFactory(this));
        this.logger = AttributeParser.lazy(new LoggerFactory(this));
    }

    public final Logger getLogger() {
        d_2 lazyLogger = logger;
        // Gives the logger that LoggerFactory built, chosen by logsEnabled.
        return (Logger) lazyLogger.getValue();
    }
}
