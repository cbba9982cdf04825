package app.di;

import ads.AdsManager;
import app.clock.Clock;
import app.ads.placement.DefaultAdsScheduler;
import app.purchase.FullVersionStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsReporterFactory extends Lambda implements Function0 {
    public static final AnalyticsReporterFactory instance = new AnalyticsReporterFactory();

    public AnalyticsReporterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // First use of the scheduler also creates the ads manager, the full-version status and the
        // Clock held in the clock field, which has no accessor.
        AdsManager adsManager = AppComponents.Accessors.getAdsManager();
        FullVersionStatus iterEvent = AppComponents.Accessors.getDiskCache();
        AppComponents components = AppComponents.instance;
        Intrinsics.checkNotNull(components);
        Clock clock = (Clock) components.clock.getValue();
        return new DefaultAdsScheduler(adsManager, iterEvent, clock);
    }
}
