/*
 * Creates the AdsManagerImpl behind AppComponents.adsManager; AnalyticsReporterFactory reads it
 * through getAdsManager to build the ads scheduler.
 */
package app.di;

import ads.AdsManagerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkClientFactory extends Lambda implements Function0 {
    public static final NetworkClientFactory instance = new NetworkClientFactory();

    public NetworkClientFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AdsManagerImpl();
    }
}
