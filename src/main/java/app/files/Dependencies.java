/*
 * Holds the shared config, two flags and three Lazy fields whose initializers build the file
 * manager, network client and thread dispatcher. Those initializers read the static instance, so
 * it must be assigned before any Lazy value is requested.
 */
package app.files;

import ads.banner.AttributeParser;
import billing.config.BaseConfig;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Dependencies {
    /**
     * Read by every initializer; if it is null, their checkNotNull calls throw.
     */
    public static Dependencies instance;
    public final BaseConfig baseConfig;
    public final boolean devServer;
    public final boolean loggingEnabled;
    public final Lazy manager;
    public final Lazy networkClient;
    public final Lazy threadManager;

    /**
     * The marker argument is not used.
     */
    public Dependencies(BaseConfig baseConfig, boolean devServer, boolean loggingEnabled, DefaultConstructorMarker defaultConstructorMarker) {
        this.baseConfig = baseConfig;
        this.devServer = devServer;
        this.loggingEnabled = loggingEnabled;
        this.manager = AttributeParser.lazy(ManagerInitializer.INSTANCE);
        this.networkClient = AttributeParser.lazy(NetworkInitializer.INSTANCE);
        this.threadManager = AttributeParser.lazy(ThreadInitializer.INSTANCE);
    }
}
