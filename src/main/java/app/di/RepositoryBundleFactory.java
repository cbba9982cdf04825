/*
 * Gathers seven startup dependencies, six from AppComponents fields and one from ServiceLocator,
 * and passes them to AppStartup. AppComponents.instance and ServiceLocator.instance must both be
 * set before invoke. Each read checks the instance again, and the first null met throws.
 */
package app.di;

import ads.AdsManager;
import app.ads.placement.AdsScheduler;
import app.startup.InitializerGroup;
import app.screen.setup.ServiceLocator;
import app.screen.setup.SyncStateInitializer;
import app.photos.VolumeStore;
import e.o.c.remoteconfig.RemoteConfigInitializer;
import app.analytics.uploadstats.UploadStatsRegistry;
import e.o.c.appstartup.AppStartup;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RepositoryBundleFactory extends Lambda implements Function0 {
    public static final RepositoryBundleFactory INSTANCE = new RepositoryBundleFactory();

    @Override
    public Object invoke() {
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        AdsManager adsManager = (AdsManager) appComponents.adsManager.getValue();
        AppComponents appComponents1 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents1);
        AdsScheduler adsScheduler = (AdsScheduler) appComponents1.adsScheduler.getValue();
        AppComponents appComponents2 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents2);
        InitializerGroup initializerGroup = (InitializerGroup) appComponents2.initializerGroup.getValue();
        ServiceLocator servicesGraph = ServiceLocator.instance;
        Intrinsics.checkNotNull(servicesGraph);
        // The SyncStateInitializer is the value of ServiceLocator's eventSender field. If that
        // field yields another type, the cast throws ClassCastException.
        SyncStateInitializer syncStateInitializer = (SyncStateInitializer) servicesGraph.eventSender.getValue();
        AppComponents appComponents3 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents3);
        // This same volumeStore field also feeds TransformationManagerImpl in
        // FileBasedGraphFactory.
        VolumeStore storage = (VolumeStore) appComponents3.volumeStore.getValue();
        AppComponents appComponents4 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents4);
        RemoteConfigInitializer configInitializer = (RemoteConfigInitializer) appComponents4.remoteConfigInitializer.getValue();
        AppComponents appComponents5 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents5);
        UploadStatsRegistry statsRegistry = (UploadStatsRegistry) appComponents5.uploadStatsRegistry.getValue();
        // The getValue calls run in the order written above, and AppStartup receives the values in
        // that same order.
        return new AppStartup(adsManager, adsScheduler, initializerGroup, syncStateInitializer, storage, configInitializer, statsRegistry);
    }

    public RepositoryBundleFactory() {
        super(0);
    }
}
