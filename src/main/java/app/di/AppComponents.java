/*
 * Dependency container: each instance keeps the application context and one Kotlin Lazy per
 * component. Each Lazy wraps a Function0 factory that builds its component on first read and
 * caches it. The static instance field must be assigned before any accessor or factory runs,
 * because both read it and check it is not null. Accessors cast the cached value to the component
 * type, and factories may call accessors or read fields of instance, so one first read can build a
 * chain of other components. The constructor builds nothing, so order between components matters
 * only at first read, and a factory must not read back the component it is building.
 */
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
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root dependency container.
 * Every component is held as a {@link Lazy} and created on first use.
 */
public final class AppComponents {

    /**
     * Every accessor, and each factory at the moment it runs, reads this field. Replacing it
     * changes what later reads see, while components already built stay cached in the old
     * container. The lint suppression covers keeping a Context in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppComponents instance;

    /**
     * The context given at construction. ConnectivityMonitorFactory, LocationProviderFactory,
     * ReviewManagerFactory and SyncStrategyFactory read it through instance rather than receiving
     * it as an argument.
     */
    public final Context appContext;
    /**
     * The Lazy fields are raw, so a component's type is fixed only by the cast where it is read. A
     * factory that returns an unexpected type fails with ClassCastException at that read, not
     * here.
     */
    public final Lazy adsManager;
    public final Lazy adsScheduler;
    public final Lazy initializerGroup;
    public final Lazy dalneNorSelectionViewManager;
    public final Lazy bitmapLoader;
    public final Lazy cameraPermissionManager;
    public final Lazy cameraSession;
    public final Lazy categoryDetailViewManager;
    public final Lazy categoryRepository;
    public final Lazy celebrityDetailViewManager;
    public final Lazy faceRequestQueue;
    public final Lazy eventTracker;
    public final Lazy diskCache;
    public final Lazy giftStore;
    public final Lazy mainActivityManager;
    public final Lazy backPressHandler;
    public final Lazy mainThreadPost;
    public final Lazy connectivityChecker;
    public final Lazy onBoardingFlow;
    public final Lazy storagePermission;
    public final Lazy selectionManager;
    public final Lazy pipelineFailedViewManager;
    public final Lazy loadingProgress;
    public final Lazy volumeStore;
    public final Lazy remoteConfigInitializer;
    public final Lazy resultPhotoViewManager;
    public final Lazy imageSaver;
    public final Lazy imageSharer;
    public final Lazy storeManager;
    public final Lazy reviewPromptController;
    public final Lazy placeholder;
    public final Lazy stringProvider;
    /**
     * Holds the SystemClock built by BiometricStoreFactory. The ads scheduler factory reads it
     * straight from this field.
     */
    public final Lazy clock;
    public final Lazy toastDisplay;
    public final Lazy appInitializer;
    public final Lazy transformationManager;
    public final Lazy transformationProvider;
    public final Lazy uploadStatsRegistry;

    /**
     * Only wraps each factory with LazyKt.lazy, whose default mode synchronizes the first read, so
     * a factory that succeeds has its result cached and reused even when threads race. No
     * component is created during construction.
     */
    public AppComponents(Context appContext, DefaultConstructorMarker marker) {
        this.appContext = appContext;
        // Field names do not always match factory names; for example, NetworkClientFactory
        // supplies the AdsManagerImpl held here. Check a factory's invoke to see what its field
        // holds.
        adsManager = LazyKt.lazy(NetworkClientFactory.instance);
        // Built by AnalyticsReporterFactory as a DefaultAdsScheduler from adsManager, diskCache
        // and clock.
        adsScheduler = LazyKt.lazy(AnalyticsReporterFactory.instance);
        initializerGroup = LazyKt.lazy(ConfigFactory.instance);
        dalneNorSelectionViewManager = LazyKt.lazy(MetadataFactory.instance);
        // Several fields, such as bitmapLoader, storagePermission and clock, have no
        // accessor; factories read them straight from instance and cast the value themselves.
        bitmapLoader = LazyKt.lazy(ResourceFactory.instance);
        cameraPermissionManager = LazyKt.lazy(ImageDecoderFactory.instance);
        cameraSession = LazyKt.lazy(ModelFactory.instance);
        categoryDetailViewManager = LazyKt.lazy(ModuleFactory.INSTANCE);
        categoryRepository = LazyKt.lazy(ModelFactory2.INSTANCE);
        celebrityDetailViewManager = LazyKt.lazy(ToolFactory.INSTANCE);
        // The only factory created per container and given this object; every other field uses a
        // shared singleton factory.
        faceRequestQueue = LazyKt.lazy(new ImageCacheFactory(this));
        eventTracker = LazyKt.lazy(AmplitudeFactory.INSTANCE);
        // Read through getDiskCache, which casts it to FullVersionStatus.
        diskCache = LazyKt.lazy(BillingFactory.INSTANCE);
        giftStore = LazyKt.lazy(FullVersionGiftFactory.INSTANCE);
        mainActivityManager = LazyKt.lazy(JobFactory.INSTANCE);
        backPressHandler = LazyKt.lazy(KitFactory.INSTANCE);
        mainThreadPost = LazyKt.lazy(MainThreadFactory.INSTANCE);
        connectivityChecker = LazyKt.lazy(ConnectivityFactory.INSTANCE);
        onBoardingFlow = LazyKt.lazy(OnBoardingFactory.INSTANCE);
        // SyncStrategyFactory reads this as StoragePermission when the API level is below 29.
        storagePermission = LazyKt.lazy(ApiFactory.INSTANCE);
        selectionManager = LazyKt.lazy(ProfileUseCaseFactory.INSTANCE);
        pipelineFailedViewManager = LazyKt.lazy(ProfileServiceFactory.INSTANCE);
        loadingProgress = LazyKt.lazy(StickerFactory.INSTANCE);
        volumeStore = LazyKt.lazy(ProfilePhotoFactory.INSTANCE);
        remoteConfigInitializer = LazyKt.lazy(RemoteConfigFactory.INSTANCE);
        // SessionTrackerFactory builds a ResultPhotoViewManagerImpl from transformationManager, so
        // that component is created first.
        resultPhotoViewManager = LazyKt.lazy(SessionTrackerFactory.instance);
        // SyncStrategyFactory picks the saver by API level at first read, and the choice then
        // stays fixed for this container.
        imageSaver = LazyKt.lazy(SyncStrategyFactory.instance);
        imageSharer = LazyKt.lazy(ConnectivityMonitorFactory.instance);
        // This factory and the next one also need ServiceLocator.instance, so both fail on first
        // read when that field is unset.
        storeManager = LazyKt.lazy(SolleVikFactory.instance);
        reviewPromptController = LazyKt.lazy(ReviewManagerFactory.instance);
        placeholder = LazyKt.lazy(ConsentStoreFactory.instance);
        stringProvider = LazyKt.lazy(LocationProviderFactory.instance);
        clock = LazyKt.lazy(BiometricStoreFactory.instance);
        toastDisplay = LazyKt.lazy(ContextAndStoreFactory.INSTANCE);
        appInitializer = LazyKt.lazy(RepositoryBundleFactory.INSTANCE);
        transformationManager = LazyKt.lazy(FileBasedGraphFactory.INSTANCE);
        transformationProvider = LazyKt.lazy(DeviceFactory.INSTANCE);
        uploadStatsRegistry = LazyKt.lazy(UserStatisticsFactory.INSTANCE);
    }

    /** Static accessors for the components of the current instance. */
    public static final class Accessors {
        /**
         * Each accessor copies instance to a local, checks it, then reads and casts the Lazy
         * value. A null instance throws NullPointerException, and the first call per container
         * runs the factory.
         */
        public static final AdsManager getAdsManager() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (AdsManager) instanceRef.adsManager.getValue();
        }

        /**
         * Returns the DefaultAdsScheduler. The first call may also build the ads manager, the
         * full-version status and the clock it needs.
         */
        public static final AdsScheduler getAdsScheduler() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (AdsScheduler) instanceRef.adsScheduler.getValue();
        }

        public static final DalneNorSelectionViewManager getDalneNorSelectionViewManager() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (DalneNorSelectionViewManager) instanceRef.dalneNorSelectionViewManager.getValue();
        }

        public static final PermissionManager getCameraPermissionManager() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (PermissionManager) instanceRef.cameraPermissionManager.getValue();
        }

        public static final CameraSession getCameraSession() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (CameraSession) instanceRef.cameraSession.getValue();
        }

        public static final CategoryRepository getCategoryRepository() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (CategoryRepository) instanceRef.categoryRepository.getValue();
        }

        public static final CelebrityDetailViewManager getCelebrityDetailViewManager() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (CelebrityDetailViewManager) instanceRef.celebrityDetailViewManager.getValue();
        }

        public static final EventTracker getEventTracker() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (EventTracker) instanceRef.eventTracker.getValue();
        }

        /**
         * Named after the diskCache field it reads, but returns the FullVersionStatus that
         * BillingFactory supplies.
         */
        public static final FullVersionStatus getDiskCache() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (FullVersionStatus) instanceRef.diskCache.getValue();
        }

        public static final BackPressHandler getBackPressHandler() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (BackPressHandler) instanceRef.backPressHandler.getValue();
        }

        public static final MainThreadPost getMainThreadPost() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (MainThreadPost) instanceRef.mainThreadPost.getValue();
        }

        public static final SelectionManager getSelectionManager() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (SelectionManager) instanceRef.selectionManager.getValue();
        }

        public static final PipelineFailedViewManager getPipelineFailedViewManager() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (PipelineFailedViewManager) instanceRef.pipelineFailedViewManager.getValue();
        }

        public static final VolumeStore getVolumeStore() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (VolumeStore) instanceRef.volumeStore.getValue();
        }

        public static final ResultPhotoViewManager getResultPhotoViewManager() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (ResultPhotoViewManager) instanceRef.resultPhotoViewManager.getValue();
        }

        public static final StringProvider getStringProvider() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (StringProvider) instanceRef.stringProvider.getValue();
        }

        public static final ToastDisplay getToastDisplay() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (ToastDisplay) instanceRef.toastDisplay.getValue();
        }

        /**
         * SessionTrackerFactory calls this, so the first read of the result photo view manager
         * also builds the transformation manager.
         */
        public static final TransformationManager getTransformationManager() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (TransformationManager) instanceRef.transformationManager.getValue();
        }

        public static final TransformationProvider getTransformationProvider() {
            AppComponents instanceRef = instance;
            Intrinsics.checkNotNull(instanceRef);
            return (TransformationProvider) instanceRef.transformationProvider.getValue();
        }
    }
}
