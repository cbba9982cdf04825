package app.suite.screens.lib.sdk.internal.config;

import app.suite.screens.lib.sdk.api.SdkConfiguration;

/**
 * Holds the SDK configuration that the synchronizer reads.
 */
public final class ConfigHolder {
    public final SdkConfiguration config;

    public ConfigHolder(SdkConfiguration config) {
        this.config = config;
    }
}
