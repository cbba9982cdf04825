/*
 * Holds the single ads entry point, where all public calls are static and forward to the one
 * instance that init builds. init first refuses to start if any old JSON resource config can still
 * be loaded, then uses reflection to pick the one implementation wrapper found on the classpath.
 * It then builds the instance, whose constructor copies the given config into static module
 * holders, starts the wrapper's initialization and creates or reuses the consent, banner,
 * interstitial, rewarded video and native ad managers. Every other public method first calls
 * ensureInitialized, so init must run before any of them or they throw IllegalStateException.
 */
package com.ralvalor.sdk.adskit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralvalor.sdk.adskit.banner.BannerListener;
import com.ralvalor.sdk.adskit.consent.UserConsentEvent;
import com.ralvalor.sdk.adskit.consent.UserConsentListener;
import com.ralvalor.sdk.adskit.ilrd.ILRDListener;
import com.ralvalor.sdk.adskit.internal.consent.ConsentManager;
import com.ralvalor.sdk.adskit.internal.consent.ConsentModule;
import com.ralvalor.sdk.adskit.internal.event.InternalEventBridge;
import com.ralvalor.sdk.adskit.internal.nativead.NativeAdsManager;
import com.ralvalor.sdk.adskit.internal.nativead.NativeAdsModule;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;
import com.ralvalor.sdk.adskit.internal.rewardedvideo.LoadingRewardedVideoActivity;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEventLayerAdMediation;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEventLayerSdkShowSkipped;
import com.ralvalor.sdk.adskit.interstitial.InterstitialListener;
import com.ralvalor.sdk.adskit.nativead.NativeAdListener;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoListener;

import ads.AdsCallbackAdapter;
import ads.AdsManager;
import ads.AdsManagerImpl;
import app.ads.AdsKitIntegers;
import app.ads.AdsKitConfig;
import ads.config.BannerConfig;
import ads.config.InterstitialConfig;
import ads.config.KeyValueConfig;
import ads.config.PlacementMapping;
import app.ads.interstitial.AdsComponent;
import app.ads.interstitial.InterstitialController;
import app.lifecycle.ActivityLifecycleDispatcher;
import ads.banner.AttributeParser;
import ads.banner.BannerManager;
import ads.format.AdException;
import ads.mopub.rewardedvideo.RewardedVideoManager;
import lib.shared.modules.InterstitialModule;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Main entry point to use AdsKit
 */
public class AdsKit {

    /**
     * Hook held by {@link AdsKitConfig}, triggered once the ads SDK initialization is finished.
     */
    public interface Config {
    }

    /**
     * Told once the GDPR state is resolved, when the ads SDK initialization is finished.
     */
    public interface ResolveGDPRListener {
        /**
         * Called from notifyGDPRResolved when the wrapper's initialization callback fires. This
         * happens before the SDK manager is marked initialized and its init listeners run.
         */
        void onGDPRResolved();
    }

    /**
     * Delegate of the {@link InternalEventBridge}: hands the reported events to this kit's managers.
     */
    public static class EventDelegate implements InternalEventBridge.Delegate {
        /**
         * Set once by the constructor, which then passes this delegate to
         * InternalEventBridge.install.
         */
        public final AdsKit adsKit;

        public EventDelegate(AdsKit adsKit) {
            this.adsKit = adsKit;
        }
    }

    /**
     * Set only by init and never cleared here, so it stays null until init succeeds and keeps its
     * first value after that.
     */
    private static AdsKit sInstance;

    /**
     * Assigned from InterstitialModule.interstitialManager. The interstitial methods below cast it
     * to InterstitialController, so any other AdsComponent stored there makes them throw
     * ClassCastException.
     */
    public AdsComponent interstitialManager;
    /**
     * Assigned from the static AttributeParser.bannerManager holder, so it can be the same manager
     * object built by an earlier construction in this process.
     */
    public BannerManager bannerManager;
    public RewardedVideoManager rewardedVideoManager;
    public NativeAdsManager nativeAdsManager;

    /**
     * Kept free of duplicates by addResolveGDPRListenerInternal and walked in insertion order by
     * notifyGDPRResolved.
     */
    private final List<ResolveGDPRListener> gdprListeners = new ArrayList<>();

    private Application application;
    private ConsentManager consentManager;
    private AdsKitWrapper adsKitWrapper;

    /**
     * Both arguments are checked for null even when the instance already exists. The whole setup
     * runs only on the first call, and later calls return without using their config.
     */
    public static void init(
        Application application,
        AdsKitConfig config
    ) {
        Precondition.checkNotNull(application);
        Precondition.checkNotNull(config);

        if (sInstance == null) {
            // Ensure loading old configuration is present
            final boolean isBannerConfigPresent = isBannerConfigPresent(application);
            // Each of the three helpers below returns true if either the dev resource or the
            // regular resource loads without AdException. So any old banner, interstitial or
            // rewarded video file still in the app stops startup here, before a wrapper or manager
            // is created.
            if (isBannerConfigPresent) {
                throw new IllegalStateException(
                        "Please remove your banner json config file and fill " +
                                "AdsConfig.Builder with the banner config");
            }
            final boolean isInterstitialConfigPresent = isInterstitialConfigPresent(application);
            if (isInterstitialConfigPresent) {
                throw new IllegalStateException(
                        "Please remove your interstitial json config file and fill " +
                                "AdsConfig.Builder with the interstitial config");
            }
            final boolean isRewardedVideoConfigPresent =
                    isRewardedVideoConfigPresent(application);

            if (isRewardedVideoConfigPresent) {
                throw new IllegalStateException(
                        "Please remove your rewarded video json config file and fill " +
                                "AdsConfig.Builder with the rewarded video config");
            }
            // Native ads use the module's own file check rather than a parse attempt, so this test
            // goes by whether the file exists.
            final boolean isNativeAdsWithFullConfigPresent =
                    NativeAdsModule.isConfigJsonFileExists(application);
            if (isNativeAdsWithFullConfigPresent) {
                throw new IllegalStateException(
                        "Please remove your native ads json config file and fill " +
                                "AdsConfig.Builder with the native ads config");
            }

            // Throws IllegalStateException if neither implementation class or both of them are on
            // the classpath, in which case sInstance stays null.
            AdsKitWrapper adsKitWrapper = instantiateAdsKitWrapper();
            // isDev is passed as false, so every provide call in the constructor receives false.
            sInstance = new AdsKit(application, adsKitWrapper, false, config);
        }
    }

    /**
     * Get the user's GDPR consent to ads
     *
     * @param context activity or application on which to show the gdpr activity.
     * @return true if the GDPR activity is launched, otherwise return false.
     */
    public static boolean showConsentActivity(Context context) {
        ensureInitialized();

        // When the wrapper reports that consent need not be asked, nothing is notified and no
        // activity is launched.
        if (!sInstance.adsKitWrapper.shouldAskUserConsent()) {
            return false;
        }

        ConsentManager consentManager = ConsentModule.provideConsentManager();
        // Consent listeners get an event built with code 1 before the activity starts, so they
        // hear of it even if the launch then fails.
        consentManager.notifyUserConsentListeners(new UserConsentEvent(1));

        AdsKit.sInstance.adsKitWrapper.showConsentActivity(context);
        return true;
    }

    /**
     * Load interstitial for {@param placement}
     *
     * @param placement the placement that should be displayed
     * @return true if the interstitial is correctly loading, otherwise return false.
     */
    public static boolean loadInterstitial(Activity activity, String placement) {
        ensureInitialized();
        return AdsKit.sInstance.loadInterstitialInternal(activity, placement);
    }

    /**
     * Runs in this order: enabled check, placement lookup, in-flight check, event dispatch, then
     * the wrapper load. The first two checks handle a missing setup differently: a disabled
     * manager returns false, but an unknown placement throws.
     */
    private boolean loadInterstitialInternal(Activity activity, String placement) {
        final InterstitialController manager = (InterstitialController) interstitialManager;
        // A disabled controller only logs an error and returns false. This happens when no
        // interstitial config was supplied.
        if (!manager.isEnabled()) {
            Log.e("InterstitialManager", "loadInterstitial failed on placement:" + placement +
                    ". Interstitial not available. Are you sure AdsKit is initialized with InterstitialConfig");
            return false;
        }
        // Only meta placements that are keys in the interstitial config are accepted. For example,
        // "level_end" with no entry in getValues() throws IllegalArgumentException here.
        if (!manager.config.getValues().containsKey(placement)) {
            throw new IllegalArgumentException("Unsupported meta placement. Found: " + placement);
        }
        final String mediationPlacement = manager.config.getValues().get(placement);
        // The key combines the activity and the placement, so the same placement can load in two
        // different activities at the same time.
        final String loadingPlacementKey = manager.createKey(activity, placement);
        // Only one load can be pending per key. A second call for the same activity and placement
        // returns false without dispatching an event.
        if (manager.wrapper.loadingPlacementsContainsKey(loadingPlacementKey)) {
            Log.e("InterstitialManager", "loadInterstitial failed on placement:" + placement +
                    ". Already loading on the loadingPlacementKey:" + loadingPlacementKey);
            return false;
        }
        // The mediation event with code 2000 goes out before the wrapper is called, so listeners
        // see it even when the wrapper then returns false.
        manager.dispatchEvent(new InterstitialEventLayerAdMediation(2000, placement, "mopub", mediationPlacement));
        // Passes the consent status as it is at the moment of the call. The return value is the
        // wrapper's own result.
        return manager.wrapper.loadInterstitial(activity, placement, mediationPlacement,
                loadingPlacementKey, manager.consentManager.getStatus());
    }

    /**
     * Show interstitial for {@param placement} if one is available
     *
     * @param placement the placement that should be displayed
     * @return true if the interstitial is correctly shown, otherwise return false.
     */
    public static boolean showInterstitial(Activity activity, String placement) {
        ensureInitialized();
        return AdsKit.sInstance.showInterstitialInternal(activity, placement);
    }

    /**
     * Returns false without any event when the controller is disabled or an interstitial is
     * already shown. A cooldown refusal returns false too, but it does dispatch a skip event.
     */
    private boolean showInterstitialInternal(Activity activity, String placement) {
        final InterstitialController manager = (InterstitialController) interstitialManager;
        boolean result = false;
        if (manager.isEnabled() && !manager.shown) {
            // Enforces a cooldown since the last dismissal. Example: with delayMillis 30000 and a
            // dismissal at 100000, a call at 120000 gives 20000 < 30000 and is skipped. A call at
            // 130000 gives 30000, which is not less than 30000, so it goes on to show.
            if (System.currentTimeMillis() - manager.lastDismissedTime
                    < manager.delayMillis) {
                manager.dispatchEvent(InterstitialEventLayerSdkShowSkipped.forNotEnoughTimeElapsedReason(placement));
            } else {
                final String mediationPlacement = manager.config.getValues().get(placement);
                // Here an unknown placement throws IllegalStateException, while
                // loadInterstitialInternal throws IllegalArgumentException for the same case.
                if (mediationPlacement == null) {
                    throw new IllegalStateException(
                            "Current placement is not defined in ad config file:" + placement);
                }
                final String loadingPlacementKey = manager.createKey(activity, placement);
                // Uses the same activity-plus-placement key as the load, so the show only finds an
                // ad loaded from the same activity. The event with code 2001 and a true result
                // follow only when the wrapper reports success.
                if (manager.wrapper.showInterstitial(activity, loadingPlacementKey, mediationPlacement)) {
                    manager.dispatchEvent(new InterstitialEventLayerAdMediation(2001, placement, "mopub", mediationPlacement));
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Load rewarded video for {@param placement}
     */
    public static boolean loadRewardedVideo(String placement) {
        ensureInitialized();
        return sInstance.loadRewardedVideoInternal(placement);
    }

    private boolean loadRewardedVideoInternal(String placement) {
        // The boolean comes straight from the rewarded video manager.
        return rewardedVideoManager.loadRewardedVideo(placement);
    }

    /**
     * Show Rewarded video for {@param placement} if one is available
     */
    public static void showRewardedVideo(String placement) {
        ensureInitialized();
        sInstance.showRewardedVideoInternal(placement);
    }

    private void showRewardedVideoInternal(String placement) {
        // Starts the loading activity from the application context with only the placement. No
        // caller Activity is needed, and no result is returned.
        LoadingRewardedVideoActivity.startActivity(application, placement);
    }

    public static void addInterstitialListener(InterstitialListener interstitialListener) {
        ensureInitialized();
        AdsKit.sInstance.addInterstitialListenerInternal(interstitialListener);
    }

    private void addInterstitialListenerInternal(InterstitialListener interstitialListener) {
        final InterstitialController manager = (InterstitialController) interstitialManager;
        // Uses equals through contains, so adding the same listener twice leaves a single entry.
        if (!manager.listeners.contains(interstitialListener)) {
            manager.listeners.add(interstitialListener);
        }
    }

    public static void removeInterstitialListener(InterstitialListener interstitialListener) {
        ensureInitialized();
        AdsKit.sInstance.removeInterstitialListenerInternal(interstitialListener);
    }

    /**
     * Removing a listener that is not registered leaves the list unchanged.
     */
    private void removeInterstitialListenerInternal(InterstitialListener interstitialListener) {
        ((InterstitialController) interstitialManager).listeners.remove(interstitialListener);
    }

    public static void addRewardedVideoListener(RewardedVideoListener listener) {
        ensureInitialized();
        final RewardedVideoManager manager =
                AdsKit.sInstance.rewardedVideoManager;
        // The null check comes after ensureInitialized, so a call made before init throws
        // IllegalStateException even for a null listener.
        Precondition.checkNotNull(listener);
        if (!manager.listeners.contains(listener)) {
            manager.listeners.add(listener);
        }
    }

    public static void removeRewardedVideoListener(RewardedVideoListener listener) {
        ensureInitialized();
        AdsKit.sInstance.rewardedVideoManager.listeners.remove(listener);
    }

    public static void addBannerListener(BannerListener listener) {
        ensureInitialized();
        final BannerManager manager = AdsKit.sInstance.bannerManager;
        Precondition.checkNotNull(listener);
        // Same rule as the rewarded video listeners: a null listener is refused and a duplicate is
        // ignored.
        if (!manager.bannerListeners.contains(listener)) {
            manager.bannerListeners.add(listener);
        }
    }

    public static void removeBannerListener(BannerListener listener) {
        ensureInitialized();
        AdsKit.sInstance.bannerManager.bannerListeners.remove(listener);
    }

    public static void addNativeAdListener(NativeAdListener listener) {
        ensureInitialized();
        AdsKit.sInstance.nativeAdsManager.addNativeAdListener(listener);
    }

    public static void removeNativeAdListener(NativeAdListener listener) {
        ensureInitialized();
        AdsKit.sInstance.nativeAdsManager.removeNativeAdListener(listener);
    }

    public static void addResolveGDPRListener(ResolveGDPRListener listener) {
        ensureInitialized();

        AdsKit.sInstance.addResolveGDPRListenerInternal(listener);
    }

    public static void removeResolveGDPRListener(ResolveGDPRListener listener) {
        ensureInitialized();

        AdsKit.sInstance.removeResolveGDPRListenerInternal(listener);
    }

    public static void addILRDListener(ILRDListener listener) {
        ensureInitialized();

        // ILRD listeners are held by the wrapper, not by any of the managers here.
        AdsKit.sInstance.adsKitWrapper.addILRDListener(listener);
    }

    public static void removeILRDListener(ILRDListener listener) {
        ensureInitialized();
        AdsKit.sInstance.adsKitWrapper.removeILRDListener(listener);
    }

    public static void addUserConsentListener(UserConsentListener listener) {
        ensureInitialized();
        // Uses the consent manager stored by the constructor from
        // ConsentModule.provideConsentManager.
        AdsKit.sInstance.consentManager.addUserConsentListener(listener);
    }

    public static void removeUserConsentListener(UserConsentListener listener) {
        ensureInitialized();
        AdsKit.sInstance.consentManager.removeUserConsentListener(listener);
    }

    public static boolean isResolvingGDPRUserParam() {
        ensureInitialized();

        return AdsKit.sInstance.isResolvingGDPRUserParamInternal();
    }

    /**
     * Refuses null through Precondition and ignores a listener that is already registered.
     */
    private void addResolveGDPRListenerInternal(ResolveGDPRListener listener) {
        Precondition.checkNotNull(listener);

        if (!gdprListeners.contains(listener)) {
            gdprListeners.add(listener);
        }
    }

    private void removeResolveGDPRListenerInternal(ResolveGDPRListener listener) {
        gdprListeners.remove(listener);
    }

    private boolean isResolvingGDPRUserParamInternal() {
        // Reports the wrapper's initializing state. This API uses it to tell whether GDPR
        // resolution is still in progress.
        return adsKitWrapper.isInitializing();
    }

    /**
     * Called at the start of every public static method except init, so a call made before init
     * fails fast.
     */
    private static void ensureInitialized() {
        if (sInstance == null) {
            throw new IllegalStateException("AdsKit it not initialized.");
        }
    }

    /**
     * The steps run in a fixed order: the config is stored in static holders, the event bridge is
     * installed, the wrapper is initialized, then consent is set up before the three managers that
     * take consentManager. If consent were moved after the managers, they would receive a null
     * consent manager.
     */
    private AdsKit(
        final Application application,
        final AdsKitWrapper adsKitWrapper,
        final boolean isDev,
        final AdsKitConfig config
    ) {
        Precondition.checkNotNull(application);
        Precondition.checkNotNull(adsKitWrapper);

        // Only non-null parts of the config overwrite the static holders. A null part keeps
        // whatever the holder already had.
        if (config != null) {
            if (config.keyValueConfig != null) {
                AttributeParser.keyValueConfig = config.keyValueConfig;
            }
            if (config.interstitialConfig != null) {
                InterstitialModule.interstitialConfig = config.interstitialConfig;
            }
            if (config.bannerConfig != null) {
                // The banner config is stored as the native ads config of NativeAdsModule.
                NativeAdsModule.setNativeAdsConfig(config.bannerConfig);
            }
            if (config.placementMapping != null) {
                AttributeParser.placementMapping = config.placementMapping;
            }
        }

        this.application = application;
        this.adsKitWrapper = adsKitWrapper;

        // Install event bridge
        InternalEventBridge.install(
            new EventDelegate(this)
        );

        // When initialization finishes, this callback notifies the GDPR listeners first. If
        // sdkConfig is set, it then marks the SDK manager initialized and calls each of its init
        // listeners. The cast to AdsCallbackAdapter throws ClassCastException for any other
        // sdkConfig type.
        final AdsKitWrapper.InitializationCallback initializationCallback =
                new AdsKitWrapper.InitializationCallback() {
                    @Override
                    public void onInitializationFinished() {
                        AdsKit.this.notifyGDPRResolved();
                        if (config != null && config.sdkConfig != null) {
                            // Mark the SDK as initialized and notify the waiting listeners
                            final AdsManagerImpl state =
                                    ((AdsCallbackAdapter) config.sdkConfig).manager;
                            // The flag is set before the listeners are called, so a listener that
                            // checks initialized sees true.
                            state.initialized = true;
                            for (AdsManager.InitListener listener : state.listeners) {
                                listener.onInitialized();
                            }
                        }
                    }
                };
        // The third argument only chooses the wording of the exception when no placement can be
        // found. Since init never passes a null config, it is false on that path.
        String firstMediationPlacement =
                getFirstMediationPlacement(application, isDev, config == null);
        // The wrapper receives the mediation placement chosen by getFirstMediationPlacement, which
        // throws before this point if no config yields one.
        adsKitWrapper.initialize(application, firstMediationPlacement, initializationCallback);

        // Create ActivityLifeCycleDispatcher
        Precondition.checkNotNull(application);
        // The dispatcher is created and registered with the application only once per process.
        // Later constructions reuse it instead of registering it again.
        if (ActivityLifecycleDispatcher.instance == null) {
            ActivityLifecycleDispatcher.instance = new ActivityLifecycleDispatcher();
            application.registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher.instance);
        }
        final ActivityLifecycleDispatcher activityLifecycleDispatcher =
                ActivityLifecycleDispatcher.instance;

        // Initialize the optional AdMob extension.
        Precondition.checkNotNull(application);
        // Looks up an optional extension class by name and invokes its static init(Context). If
        // the class is missing, this is silent. A missing method or a failing call is logged, and
        // construction continues.
        try {
            Class.forName("com.ralvalor.sdk.adskit.admob.AdsKitExtension")
                    .getMethod("init", Context.class)
                    .invoke(null, application);
        } catch (ClassNotFoundException e) {
            // The AdMob extension is not part of the application
        } catch (NoSuchMethodException e) {
            Log.e("AdsKitExtensions", "Ads Kit AdMob found, but missing init method.", e);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Log.e("AdsKitExtensions", "Ads Kit AdMob found, but error occurred during init call.", e);
        }

        // ConsentManager
        ConsentModule.init(application, adsKitWrapper.getConsentWrapper());
        consentManager = ConsentModule.provideConsentManager();

        // BannerManager
        final AdsKitWrapper.BannerManagerWrapper bannerManagerWrapper =
                adsKitWrapper.getBannerManagerWrapper();
        Precondition.checkNotNull(application);
        Precondition.checkNotNull(bannerManagerWrapper);
        // Builds the banner manager only if the static holder is empty, so an existing manager
        // keeps its original config, consent and wrapper.
        if (AttributeParser.bannerManager == null) {
            AttributeParser.bannerManager = new BannerManager(
                    AttributeParser.provideKeyValueConfig(application, isDev),
                    consentManager,
                    bannerManagerWrapper
            );
        }
        final BannerManager providedBannerManager = AttributeParser.bannerManager;
        // Guards the value read back from the static holder before it is assigned to the field.
        if (providedBannerManager == null) {
            throw new IllegalStateException("Must call init(Context) before calling this method");
        }
        bannerManager = providedBannerManager;

        // InterstitialManager
        final AdsKitWrapper.InterstitialManagerWrapper interstitialManagerWrapper =
                adsKitWrapper.getInterstitialManagerWrapper();
        Precondition.checkNotNull(application);
        Precondition.checkNotNull(activityLifecycleDispatcher);
        Precondition.checkNotNull(consentManager);
        // Uses the same create-once pattern: an existing controller is kept, together with the
        // wrapper and config it was created with.
        if (InterstitialModule.interstitialManager == null) {
            InterstitialModule.interstitialManager = new InterstitialController(
                    interstitialManagerWrapper,
                    activityLifecycleDispatcher,
                    consentManager,
                    InterstitialModule.provideInterstitialConfig(application, isDev)
            );
        }
        final AdsComponent providedInterstitialManager = InterstitialModule.interstitialManager;
        if (providedInterstitialManager == null) {
            throw new IllegalStateException("Must call init(Context) before calling this method");
        }
        interstitialManager = providedInterstitialManager;

        // Rewarded video
        final AdsKitWrapper.RewardedVideoManagerWrapper rewardedVideoManagerWrapper =
                adsKitWrapper.getRewardedVideoManagerWrapper();
        Precondition.checkNotNull(application);
        Precondition.checkNotNull(activityLifecycleDispatcher);
        Precondition.checkNotNull(consentManager);
        if (AttributeParser.rewardedVideoManager == null) {
            // The main looper's thread and a Handler bound to it are given to the rewarded video
            // manager. This lets it compare against the main thread and post work to that thread.
            final Looper mainLooper = Looper.getMainLooper();
            final Thread mainThread = mainLooper.getThread();
            final Handler mainHandler = new Handler(mainLooper);
            AttributeParser.rewardedVideoManager = new RewardedVideoManager(
                    rewardedVideoManagerWrapper,
                    activityLifecycleDispatcher,
                    consentManager,
                    AttributeParser.providePlacementMapping(application, isDev),
                    mainThread,
                    mainHandler
            );
        }
        final RewardedVideoManager providedRewardedVideoManager = AttributeParser.rewardedVideoManager;
        if (providedRewardedVideoManager == null) {
            throw new IllegalStateException("Must call init(Context) before calling this method");
        }
        rewardedVideoManager = providedRewardedVideoManager;

        // Initialize NativeAdsModule
        NativeAdsModule.init(application, isDev);
        // The native ads manager comes from the module after init, not from a create-once holder
        // in this class.
        nativeAdsManager = NativeAdsModule.provideNativeAdsManager();
    }

    private void notifyGDPRResolved() {
        // Calls the listeners in registration order. Because this is a for-each over an ArrayList,
        // a listener that adds or removes GDPR listeners during the call throws
        // ConcurrentModificationException.
        for (ResolveGDPRListener l : gdprListeners) {
            l.onGDPRResolved();
        }
    }

    /**
     * Returns null only when the class cannot be found. Any other error from Class.forName is not
     * caught here.
     */
    private static Class<?> classForNameOrNull(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Needs a public no-argument constructor. Any reflective failure, including an exception
     * thrown by that constructor, is wrapped in IllegalStateException.
     */
    private static AdsKitWrapper instantiateAdsKitWrapper(Class<?> klass) {
        try {
            return (AdsKitWrapper) klass.getConstructor().newInstance();
        } catch (NoSuchMethodException
                | IllegalAccessException
                | InstantiationException
                | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    private static AdsKitWrapper instantiateAdsKitWrapper() {
        String gmsKitClassName = "com.ralvalor.sdk.adskit.AdsKitMopub";
        String hmsKitClassName = "com.ralvalor.sdk.adskit.AdsKitHuawei";

        // Both names are probed first, so that exactly one match can be required. For example,
        // only the first class present gives that wrapper, both present throws, and neither
        // present throws.
        boolean isGmsAdsKit = classForNameOrNull(gmsKitClassName) != null;
        boolean isHmsAdsKit = classForNameOrNull(hmsKitClassName) != null;

        if (isGmsAdsKit && isHmsAdsKit) {
            throw new IllegalStateException("Your application cannot depends on both GMS and HMS" +
                    " implementation of ads-kit");
        } else if (isGmsAdsKit) {
            return instantiateAdsKitWrapper(classForNameOrNull(gmsKitClassName));
        } else if (isHmsAdsKit) {
            return instantiateAdsKitWrapper(classForNameOrNull(hmsKitClassName));
        } else {
            throw new IllegalStateException("Your application should depends on GMS or HMS" +
                    " implementation of ads-kit");
        }
    }

    /**
     * This method check if the old configuration json exists and return its correct value.
     */
    private static boolean isBannerConfigPresent(final Application application) {
        // Tries the dev resource first and the regular one only if that fails. A true result means
        // at least one of them loaded, and AdException from both gives false.
        boolean valid;
        try {
            final Resources resources = application.getResources();
            AttributeParser.loadConfig(
                    resources,
                    AdsKitIntegers.mwm_ads_kit_config_banner_dev
            );
            valid = true;
        } catch (AdException e) {
            valid = false;
        }
        if (!valid) {
            try {
                final Resources resources = application.getResources();
                AttributeParser.loadConfig(resources, AdsKitIntegers.mwm_ads_kit_config_banner);
                valid = true;
            } catch (AdException e) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Searches four config sources in a fixed order: interstitial config, placement mapping,
     * key-value config, then native ads config. The first non-null source supplies the placement.
     * The mapping and value maps are copied into a new HashMap before the first entry is taken.
     */
    private String getFirstMediationPlacement(
        Context context,
        boolean isDev,
        @Deprecated boolean isFullFromJsonFileException
    ) {
        InterstitialConfig interstitialConfig =
                    InterstitialModule.provideInterstitialConfig(context, isDev);
        if (interstitialConfig != null) {
            // The interstitial map is read as it is, without the HashMap copy used for the other
            // sources.
            return extractFirstElement(interstitialConfig.getValues());
        } else {
            PlacementMapping placementMapping =
                    AttributeParser.providePlacementMapping(context, isDev);
            if (placementMapping != null) {
                return extractFirstElement(
                    new HashMap<String, String>(placementMapping.metaToMediation)
                );
            } else {
                KeyValueConfig keyValueConfig =
                        AttributeParser.provideKeyValueConfig(context, isDev);
                if (keyValueConfig != null) {
                    return extractFirstElement(
                            new HashMap<String, String>(
                                    keyValueConfig.values
                            )
                    );
                } else {
                    BannerConfig bannerConfig =
                            NativeAdsModule.provideNativeAdsConfig(context, isDev);
                    // This is the last source, so a null here means no config exists and
                    // construction stops with IllegalStateException.
                    if (bannerConfig == null) {
                        String exceptionMessage;
                        if (isFullFromJsonFileException) {
                            exceptionMessage =
                                    "There is no metaPlacement in config JSON files which can be" +
                                    " used.";
                        } else {
                            exceptionMessage =
                                    "There is no metaPlacement in config AdsConfig which can be" +
                                    " used.";
                        }
                        throw new IllegalStateException(exceptionMessage);
                    }
                    return extractFirstElement(
                        new HashMap<String, String>(bannerConfig.values)
                    );
                }
            }
        }
    }

    /**
     * Returns the value of whichever key the map's iterator gives first. For the HashMap copies
     * this follows hash order, not the order the config was written in. An empty map makes next()
     * throw NoSuchElementException.
     */
    private static String extractFirstElement(Map<String, String> map) {
        Set<String> keySet = map.keySet();
        String key = keySet.iterator().next();
        return map.get(key);
    }

    private static boolean isInterstitialConfigPresent(final Application application) {
        // Same dev-then-regular check as for banners, applied to the interstitial resources.
        boolean valid;
        try {
            final Resources resources = application.getResources();
            AttributeParser.loadConfig(
                    resources,
                    AdsKitIntegers.mwm_ads_kit_config_interstitial_dev
            );
            valid = true;
        } catch (AdException e) {
            valid = false;
        }
        if (!valid) {
            try {
                final Resources resources = application.getResources();
                AttributeParser.loadConfig(resources, AdsKitIntegers.mwm_ads_kit_config_interstitial);
                valid = true;
            } catch (AdException e) {
                valid = false;
            }
        }
        return valid;
    }

    private static boolean isRewardedVideoConfigPresent(final Application application) {
        // Same dev-then-regular check, applied to the rewarded video resources. A true result
        // makes init throw.
        boolean valid;
        try {
            final Resources resources = application.getResources();
            AttributeParser.loadConfig(
                    resources,
                    AdsKitIntegers.mwm_ads_kit_config_rewarded_video_dev
            );
            valid = true;
        } catch (AdException e) {
            valid = false;
        }
        if (!valid) {
            try {
                final Resources resources = application.getResources();
                AttributeParser.loadConfig(
                        resources,
                        AdsKitIntegers.mwm_ads_kit_config_rewarded_video
                );
                valid = true;
            } catch (AdException e) {
                valid = false;
            }
        }
        return valid;
    }

}
