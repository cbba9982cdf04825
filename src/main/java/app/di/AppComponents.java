package app.di;

import android.annotation.SuppressLint;
import android.content.Context;

import ads.AdsManager;
import analytics.events.EventTracker;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.backpress.BackPressHandler;
import app.camera2.CameraSession;
import app.category.CategoryRepository;
import app.celebrity.CelebrityDetailViewManager;
import app.mainthread.MainThreadPost;
import app.permission2.PermissionManager;
import app.photos.VolumeStore;
import app.pipeline.failed.PipelineFailedViewManager;
import app.ads.placement.AdsScheduler;
import app.purchase.FullVersionStatus;
import app.resources2.StringProvider;
import app.result.ResultPhotoViewManager;
import app.selection.SelectionManager;
import app.toast.ToastDisplay;
import e.o.c.transformation.TransformationManager;
import app.transformation.TransformationProvider;
import com.example.sdk.common.util.functions.LazyUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root dependency container.
 * Every component is held as a {@link Lazy} and created on first use.
 */
public final class AppComponents {

    /**
     * Must be assigned before any component is read. The factories and every accessor dereference
     * this static, and Intrinsics.checkNotNull throws NullPointerException while it is null. The
     * lint suppression covers the Context this object keeps.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppComponents instance;

    /**
     * Read by the factories that need a Context: the sharer, the string provider, the review
     * prompt and the image saver on SDK 29 and up.
     */
    public final Context appContext;
    /**
     * Each field yields whatever its factory returns. The cast in the matching accessor, or in the
     * factory that reads it, is the only type check, so a mismatch surfaces as ClassCastException
     * on first read, not at construction.
     */
    public final Lazy networkClient;
    public final Lazy analyticsReporter;
    public final Lazy configStore;
    public final Lazy metadataStore;
    public final Lazy resourceLoader;
    public final Lazy imageDecoder;
    public final Lazy modelRegistry;
    public final Lazy sessionManager;
    public final Lazy preferenceStore;
    public final Lazy clock;
    public final Lazy mediaCache;
    public final Lazy contextProvider;
    public final Lazy diskCache;
    public final Lazy giftStore;
    public final Lazy trackerHub;
    public final Lazy solleVikManager;
    public final Lazy localDatabase;
    public final Lazy fileStore;
    public final Lazy workerPool;
    public final Lazy storageAdapter;
    public final Lazy settingsStore;
    public final Lazy syncService;
    public final Lazy networkMonitor;
    public final Lazy storage;
    public final Lazy uploadQueue;
    public final Lazy themeManager;
    public final Lazy logger;
    public final Lazy crashReporter;
    public final Lazy authProvider;
    public final Lazy pushNotifier;
    public final Lazy downloadManager;
    public final Lazy billingClient;
    public final Lazy biometricStore;
    public final Lazy locationProvider;
    public final Lazy cacheInvalidator;
    public final Lazy sessionTracker;
    public final Lazy consentStore;
    public final Lazy featureFlags;

    /**
     * marker is not read. Construction only wraps factories, and none runs until its Lazy is first
     * read, so the order of these assignments does not set the order of creation.
     */
    public AppComponents(Context appContext, DefaultConstructorMarker marker) {
        this.appContext = appContext;
        // Factories read one another through Accessors or instance, so first use of one component
        // can create others. A factory must not read its own component, directly or through
        // another factory, while it is being created.
        networkClient = LazyUtils.lazy(NetworkClientFactory.instance);
        analyticsReporter = LazyUtils.lazy(AnalyticsReporterFactory.instance);
        configStore = LazyUtils.lazy(ConfigFactory.instance);
        metadataStore = LazyUtils.lazy(MetadataFactory.instance);
        // Several fields, such as resourceLoader, storageAdapter and biometricStore, have no
        // accessor; factories read them straight from instance and cast the value themselves.
        resourceLoader = LazyUtils.lazy(ResourceFactory.instance);
        imageDecoder = LazyUtils.lazy(ImageDecoderFactory.instance);
        modelRegistry = LazyUtils.lazy(ModelFactory.instance);
        sessionManager = LazyUtils.lazy(ModuleFactory.INSTANCE);
        preferenceStore = LazyUtils.lazy(ModelFactory2.INSTANCE);
        clock = LazyUtils.lazy(ToolFactory.INSTANCE);
        // The only factory handed this container directly; the others reach it through the static
        // instance.
        mediaCache = LazyUtils.lazy(new ImageCacheFactory(this));
        contextProvider = LazyUtils.lazy(AmplitudeFactory.INSTANCE);
        diskCache = LazyUtils.lazy(BillingFactory.INSTANCE);
        giftStore = LazyUtils.lazy(FullVersionGiftFactory.INSTANCE);
        trackerHub = LazyUtils.lazy(JobFactory.INSTANCE);
        solleVikManager = LazyUtils.lazy(KitFactory.INSTANCE);
        localDatabase = LazyUtils.lazy(MainThreadFactory.INSTANCE);
        fileStore = LazyUtils.lazy(ConnectivityFactory.INSTANCE);
        workerPool = LazyUtils.lazy(OnBoardingFactory.INSTANCE);
        storageAdapter = LazyUtils.lazy(ApiFactory.INSTANCE);
        settingsStore = LazyUtils.lazy(ProfileUseCaseFactory.INSTANCE);
        syncService = LazyUtils.lazy(ProfileServiceFactory.INSTANCE);
        networkMonitor = LazyUtils.lazy(StickerFactory.INSTANCE);
        storage = LazyUtils.lazy(ProfilePhotoFactory.INSTANCE);
        uploadQueue = LazyUtils.lazy(RemoteConfigFactory.INSTANCE);
        themeManager = LazyUtils.lazy(SessionTrackerFactory.instance);
        logger = LazyUtils.lazy(SyncStrategyFactory.instance);
        crashReporter = LazyUtils.lazy(ConnectivityMonitorFactory.instance);
        authProvider = LazyUtils.lazy(SolleVikFactory.instance);
        pushNotifier = LazyUtils.lazy(ReviewManagerFactory.instance);
        downloadManager = LazyUtils.lazy(ConsentStoreFactory.instance);
        billingClient = LazyUtils.lazy(LocationProviderFactory.instance);
        biometricStore = LazyUtils.lazy(BiometricStoreFactory.instance);
        locationProvider = LazyUtils.lazy(ContextAndStoreFactory.INSTANCE);
        cacheInvalidator = LazyUtils.lazy(RepositoryBundleFactory.INSTANCE);
        sessionTracker = LazyUtils.lazy(FileBasedGraphFactory.INSTANCE);
        consentStore = LazyUtils.lazy(DeviceFactory.INSTANCE);
        featureFlags = LazyUtils.lazy(UserStatisticsFactory.INSTANCE);
    }

    /** Static accessors for the components of the current instance. */
    public static final class Accessors {
        /**
         * Each accessor copies instance into a local once, so the null check and getValue use the
         * same container even if instance is reassigned between them.
         */
        public static final AdsManager getNetworkClient() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (AdsManager) instanceRef.networkClient.getValue();
        }

        public static final AdsScheduler getAnalyticsReporter() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (AdsScheduler) instanceRef.analyticsReporter.getValue();
        }

        public static final DalneNorSelectionViewManager getMetadataStore() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (DalneNorSelectionViewManager) instanceRef.metadataStore.getValue();
        }

        public static final PermissionManager getImageDecoder() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (PermissionManager) instanceRef.imageDecoder.getValue();
        }

        public static final CameraSession getModelRegistry() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (CameraSession) instanceRef.modelRegistry.getValue();
        }

        public static final CategoryRepository getPreferenceStore() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (CategoryRepository) instanceRef.preferenceStore.getValue();
        }

        public static final CelebrityDetailViewManager getClock() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (CelebrityDetailViewManager) instanceRef.clock.getValue();
        }

        public static final EventTracker getContextProvider() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (EventTracker) instanceRef.contextProvider.getValue();
        }

        public static final FullVersionStatus getDiskCache() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (FullVersionStatus) instanceRef.diskCache.getValue();
        }

        public static final BackPressHandler getSolleVikManager() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (BackPressHandler) instanceRef.solleVikManager.getValue();
        }

        public static final MainThreadPost getLocalDatabase() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (MainThreadPost) instanceRef.localDatabase.getValue();
        }

        public static final SelectionManager getSettingsStore() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (SelectionManager) instanceRef.settingsStore.getValue();
        }

        public static final PipelineFailedViewManager getSyncService() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (PipelineFailedViewManager) instanceRef.syncService.getValue();
        }

        public static final VolumeStore getStorage() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (VolumeStore) instanceRef.storage.getValue();
        }

        public static final ResultPhotoViewManager getThemeManager() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (ResultPhotoViewManager) instanceRef.themeManager.getValue();
        }

        public static final StringProvider getBillingClient() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (StringProvider) instanceRef.billingClient.getValue();
        }

        public static final ToastDisplay getLocationProvider() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (ToastDisplay) instanceRef.locationProvider.getValue();
        }

        public static final TransformationManager getSessionTracker() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (TransformationManager) instanceRef.sessionTracker.getValue();
        }

        public static final TransformationProvider getConsentStore() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (TransformationProvider) instanceRef.consentStore.getValue();
        }
    }
}
