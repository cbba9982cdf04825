package app.suite.screens.lib.sdk.api;

/**
 * The synchronization settings of the dynamic-screen SDK. A null interval means none is configured.
 */
public final class SdkConfiguration {
    public final Long synchronizationInterval;
    public final boolean forceSynchronization;

    public SdkConfiguration(Long synchronizationInterval, boolean forceSynchronization) {
        this.synchronizationInterval = synchronizationInterval;
        this.forceSynchronization = forceSynchronization;
    }
}
