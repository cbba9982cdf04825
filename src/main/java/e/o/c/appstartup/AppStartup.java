/*
 * Starts the app's services in one fixed sequence when attach is called with the Application. The
 * constructor null-checks and stores seven injected collaborators. attach initializes the ads
 * manager with the application, then the interstitial scheduler, remote config and the volume
 * store. It then registers a statistics listener, hands the screen initializer to the initializer
 * group, and only after that starts the group.
 */
package e.o.c.appstartup;

import android.app.Application;

import ads.AdsManager;
import app.screen.setup.SyncStateInitializer;
import app.ads.placement.AdsScheduler;
import app.startup.InitializerGroup;
import app.photos.VolumeStore;
import e.o.c.remoteconfig.RemoteConfigInitializer;
import app.analytics.uploadstats.UploadStatsRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class AppStartup implements AppInitializer {

    public final AdsManager adsManager;

    public final AdsScheduler adsInterstitialManager;

    public final InitializerGroup applicationLaunchLoadingManager;

    public final SyncStateInitializer mwmKitsScreenInitializer;

    public final VolumeStore profilePhotoManager;

    public final RemoteConfigInitializer remoteConfig;

    public final UploadStatsRegistry userStatisticsManager;

    public AppStartup(
            AdsManager adsManager,
            AdsScheduler adsInterstitialManager,
            InitializerGroup applicationLaunchLoadingManager,
            SyncStateInitializer mwmKitsSolleVikInitializer,
            VolumeStore profilePhotoManager,
            RemoteConfigInitializer remoteConfig,
            UploadStatsRegistry userStatisticsManager) {
        // Each check throws as soon as a dependency is null, so a partly wired instance is never
        // built.
        Intrinsics.checkNotNullParameter(adsManager, "adsManager");
        Intrinsics.checkNotNullParameter(adsInterstitialManager, "adsInterstitialManager");
        Intrinsics.checkNotNullParameter(applicationLaunchLoadingManager, "applicationLaunchLoadingManager");
        Intrinsics.checkNotNullParameter(mwmKitsSolleVikInitializer, "mwmKitsSolleVikInitializer");
        Intrinsics.checkNotNullParameter(profilePhotoManager, "profilePhotoManager");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(userStatisticsManager, "userStatisticsManager");
        this.adsManager = adsManager;
        this.adsInterstitialManager = adsInterstitialManager;
        this.applicationLaunchLoadingManager = applicationLaunchLoadingManager;
        this.mwmKitsScreenInitializer = mwmKitsSolleVikInitializer;
        this.profilePhotoManager = profilePhotoManager;
        this.remoteConfig = remoteConfig;
        this.userStatisticsManager = userStatisticsManager;
    }

    // Initializes the app components when the application starts
    @Override
    public void attach(Application application) {
        // Only the ads manager receives the application; the other start-up calls take no
        // arguments.
        Intrinsics.checkNotNullParameter(application, "application");
        this.adsManager.init(application);
        this.adsInterstitialManager.initialize();
        this.remoteConfig.initialize();
        this.profilePhotoManager.initialize();

        UploadStatsRegistry statisticsRegistry = this.userStatisticsManager;
        EmptyStatisticsListener listener = new EmptyStatisticsListener();
        // Each attach call adds a fresh listener instance, so calling attach twice registers two
        // listeners.
        statisticsRegistry.addListener(listener);
        // The screen initializer joins the group before the group's initialize() runs; swapping
        // these two lines changes what the group holds when it starts.
        this.applicationLaunchLoadingManager.addInitializer(this.mwmKitsScreenInitializer);
        this.applicationLaunchLoadingManager.initialize();
    }
}
