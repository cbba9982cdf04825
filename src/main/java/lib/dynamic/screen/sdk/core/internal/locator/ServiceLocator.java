/*
 * Keeps one process-wide set of SDK services in a ServiceLocator and builds each service the first
 * time a static getter asks for it, caching it in a public field. Every getter reads the static
 * instance through getInstance, and nothing in this class assigns that field, so the host must
 * store a constructed locator there before any getter runs; otherwise the getter throws
 * IllegalStateException. Getters call each other to gather dependencies, so one call can build a
 * whole chain: getManifestWrapper leads to getPatchManager, which pulls in the secondary key
 * resolver, the screen holder, the fetcher, the request source and the event sink. Once a field is
 * set it is returned as is on every later call.
 */
package lib.dynamic.screen.sdk.core.internal.locator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import ui.screen.model.Analytics;
import ui.screen.model.Callback;
import ui.screen.model.Event;
import ui.screen.model.FilterSpec;
import ui.screen.model.ForceOrientation;
import ui.screen.model.InAppProduct;
import ui.screen.model.LoginListener;
import ui.screen.model.Observer;
import ui.screen.model.Priority;
import ui.screen.model.ProductLookup;
import ui.screen.model.ScreenConfig;
import ui.screen.model.ScreenSet;
import ui.screen.model.Tag;
import app.abtest.AbTestResolver;
import app.action.ActionSelector;
import app.action.Selectable;
import app.sollevik.answers.AnswerStore;
import app.sollevik.answers.AnswerStoreImpl;
import app.appinfo.AppEntry;
import app.sollevik.events.EventSink;
import app.sollevik.events.EventDispatcher;
import app.sollevik.extra.Placeholder;
import filter.Evaluable;
import filter.FilterEvaluator;
import filter.UserContext;
import filter.UserStrings;
import id.UniqueIds;
import app.identity.PrimaryKeyResolver;
import image.ImageResourceSetter;
import imageimport.HandlerImportContext;
import imageimport.ImageFileImporter;
import imageimport.ImageImportModule;
import imageimport.ImageImporter;
import inapp.InAppResolver;
import input.InputManager;
import input.SharedPrefsInputManager;
import lib.dynamic.screen.sdk.core.internal.keyboard.KeyboardHider;
import app.onboarding2.PageEvents;
import app.keys.SecondaryKeyResolver;
import onboarding.prefs.legacy.LegacyPrefs;
import app.sollevik.locale.AndroidLocaleSource;
import app.sollevik.locale.LocaleSource;
import app.patch.manifest.layout.ManifestWrapper;
import app.patch.manifest.layout.PatchManifestLayoutRes;
import app.sollevik.model.ScreenHolder;
import app.network.AssetFetcher;
import app.network.AssetProbeSource;
import app.network.Fetcher;
import app.network.HttpFetcher;
import app.network.HttpProbeSource;
import app.network.NetworkProbe;
import app.network.OkClientProvider;
import app.network.SwitchingFetcher;
import app.onboarding.NullOnboardingHost;
import app.onboarding.OnboardingListener;
import app.onboarding.OnboardingManager;
import app.onboarding.OnboardingPlaceholder;
import onboarding.prefs.SharedPrefsOnBoardingState;
import app.patch.PatchLoader;
import e.o.a.a.b.j.patchsync.FeatureConfig;
import e.o.a.a.b.j.patchsync.PatchManifest;
import e.o.a.a.b.j.patchsync.DefaultOnboardingHook;
import e.o.a.a.b.j.patchsync.PatchSyncConfig;
import app.permission.PermissionDispatcher;
import app.permission.PermissionHost;
import app.request.RequestFactory;
import app.request.RequestSource;
import app.sollevik.resources.ContextHolder;
import app.screen2.NoopHook;
import app.screen2.ServiceContainer;
import app.screen2.ServiceDependency;
import app.screen2.ServiceScope;
import app.sollevik.view.ScreenSource;
import app.sollevik.view.ScreenSourceImpl;
import app.sollevik.storage.ResourceCache;
import app.sollevik.stub.Stub;
import e.o.a.a.b.j.text.RequiredString;
import app.threading.ThreadChecker;
import unzip.ZipExtractor;
import app.syncstore.SyncStateStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ServiceLocator that holds lazily created singleton references to the services of the object graph.
 */
public class ServiceLocator {
	
	/**
	 * The single locator read by every static getter; it is public and assigned outside this
	 * class.
	 */
	@SuppressLint("StaticFieldLeak")
	public static ServiceLocator instance;
	
	/**
	 * Screen set given by the host; getPatchManager pairs it with the context in a PatchSyncConfig
	 * and copies its screens from there.
	 */
	public final ScreenSet config;
	public final ImageResourceSetter imageResourceSetter;
	/**
	 * Copy of the constructor's product list. getPageParser copies it again for InAppResolver, so
	 * later edits to this list never reach a resolver that is already built.
	 */
	@Deprecated public final ArrayList<InAppProduct> screenList;
	/**
	 * Passed with the product list into InAppResolver.
	 */
	public final ProductLookup listener;
	public final Callback callbackA;
	public final Tag tag;
	/**
	 * The only constructor argument checked for null; every context-based service reads it from
	 * here.
	 */
	public final Context appContext;
	/**
	 * Read and null-checked by getRequestSource when it first builds the PrimaryKeyResolver.
	 */
	public final String projectKey;
	/**
	 * Read and null-checked by getRequestSource when it first builds the AppEntry.
	 */
	public final String appKey;
	/**
	 * Read and null-checked by getSecondaryKeyResolver on first build.
	 */
	public final String appVersion;
	/**
	 * Read and null-checked by getRequestSource, then wrapped in a RequiredString.
	 */
	public final String userId;
	public final LoginListener factory;
	/**
	 * Passed unchanged into RequestFactory by getRequestSource.
	 */
	public final Event event;
	/**
	 * Passed unchanged into RequestFactory by getRequestSource.
	 */
	public final Priority priority;
	/**
	 * Combined with the app context by getFilterEvaluator to build its UserContext.
	 */
	public final Observer observer;
	/**
	 * Returned directly by getAnalytics; no service built here depends on it.
	 */
	public final Analytics analytics;
	/**
	 * From here on, each field is a cache that stays null until its getter, or a getter that needs
	 * it, first runs.
	 */
	public UniqueIds uniqueIds;
	public InAppResolver listRepository;
	public ImageImporter imageImporter;
	public InputManager inputManager;
	public PermissionHost permissionHost;
	public ScreenHolder screenHolder;
	public ThreadChecker mainThreadRunner;
	public Fetcher fetcher;
	public SecondaryKeyResolver secondaryKeyResolver;
	public Evaluable filterEvaluator;
	public OnboardingListener onBoardingManager;
	public LocaleSource localeProvider;
	public PrimaryKeyResolver primaryKeyResolver;
	public AppEntry appEntry;
	public AnswerStore surveyManager;
	/**
	 * Holds the PatchManifest built by getPatchManager, which is the most expensive build in the
	 * graph.
	 */
	public FeatureConfig patchManager;
	public RequestSource requestSource;
	public ContextHolder deviceInfo;
	public ResourceCache resourceCache;
	public Placeholder placeholder;
	/**
	 * Built by getRequestSource only, from userId.
	 */
	public RequiredString userIdHolder;
	public ManifestWrapper manifestWrapper;
	public EventSink eventSink;
	/**
	 * Has no getter of its own; getPatchManager fills it and hands it to PatchManifest.
	 */
	public Stub stub;
	/**
	 * Filled by getScreenNameHolder with a ServiceContainer.
	 */
	public ServiceScope contentManager;
	/**
	 * Has no getter of its own; getPatchManager fills it and hands it to PatchLoader.
	 */
	public ZipExtractor zipExtractor;
	public KeyboardHider keyboardHider;
	public PageEvents pageEvents;
	/**
	 * Filled by getActionSelector; building it first builds the filter evaluator if that is
	 * missing.
	 */
	public Selectable actionSelector;
	
	public ServiceLocator(Context context, String projectKey, String appKey, String appVersion, String userId,
						  ScreenSet config, ImageResourceSetter imageResourceSetter, @Deprecated
							  List<InAppProduct> screenList, ProductLookup listener,
						  Callback callbackA,
						  Tag tag,
						  LoginListener factory, Event event,
						  Priority priority, Observer observer,
						  Analytics analytics) {
		
		// Only the context is checked here. The keys, appVersion and userId may be null until a
		// service that needs them is first built, which then throws a NullPointerException.
		this.appContext = Objects.requireNonNull(context, "Object can not be null");
		this.projectKey = projectKey;
		this.appKey = appKey;
		this.appVersion = appVersion;
		this.userId = userId;
		this.config = config;
		// A new ImageResourceSetter is built from the given one rather than storing the argument
		// itself.
		this.imageResourceSetter = new ImageResourceSetter(imageResourceSetter);
		// Copying the list means later changes to the caller's list do not show here. A null list
		// makes this ArrayList constructor throw NullPointerException.
		this.screenList = new ArrayList<>(screenList);
		this.listener = listener;
		this.callbackA = callbackA;
		this.tag = tag;
		this.factory = factory;
		this.event = event;
		this.priority = priority;
		this.observer = observer;
		this.analytics = analytics;
	}
	
	/**
	 * Builds an ActionSelector over the shared filter evaluator, so the selector and any other
	 * evaluator user see the same instance.
	 */
	public static Selectable getActionSelector() {
		ServiceLocator locator = ServiceLocator.getInstance();
		if (locator.actionSelector == null) {
			Evaluable filterEvaluator = getFilterEvaluator();
			locator.actionSelector = new ActionSelector(filterEvaluator);
		}
		return locator.actionSelector;
	}
	
	/**
	 * The screen holder is shared by nearly every other service: the key resolvers, AppEntry, the
	 * fetchers, the request factory, the onboarding manager and the patch manifest.
	 */
	public static ScreenHolder getScreenHolder() {
		ServiceLocator locator = ServiceLocator.getInstance();
		if (locator.screenHolder == null) {
			// The holder starts from a FilterSpec whose four flags are false and whose five
			// remaining arguments are null.
			FilterSpec filterSpec = new FilterSpec(false,
				false,
				false,
				false,
				null,
				null,
				null, null,
				null);
			locator.screenHolder = new ScreenHolder(filterSpec);
		}
		return locator.screenHolder;
	}
	
	/**
	 * Builds the resolver from appVersion and the shared screen holder. Both getRequestSource and
	 * getPatchManager go through here, so a null appVersion makes either of them throw on first
	 * use.
	 */
	public static SecondaryKeyResolver getSecondaryKeyResolver() {
		ServiceLocator locator = ServiceLocator.getInstance();
		if (locator.secondaryKeyResolver == null) {
			// appVersion is checked only here, on first creation, not in the constructor.
			String appVersion = Objects.requireNonNull(locator.appVersion, "Object can not be null");
			ScreenHolder screenHolder = ServiceLocator.getScreenHolder();
			locator.secondaryKeyResolver = new SecondaryKeyResolver(appVersion, screenHolder);
		}
		return locator.secondaryKeyResolver;
	}
	
	/**
	 * Returns the context stored at construction; it cannot be null because the constructor
	 * rejects null.
	 */
	public static Context getAppContext() {
		ServiceLocator locator = ServiceLocator.getInstance();
		return locator.appContext;
	}
	
	/**
	 * Assembles a ServiceContainer from unique ids, the page parser and the manifest wrapper.
	 * Requesting the manifest wrapper can run the full patch-manager build, so a first call here
	 * needs appVersion, projectKey, appKey and userId to be set.
	 */
	public static ServiceScope getScreenNameHolder() {
		ServiceLocator locator = ServiceLocator.getInstance();
		if (locator.contentManager == null) {
			// A fresh ServiceDependency is made on each first build and is reachable only through
			// the NoopHook.
			ServiceDependency screenNameManagerOptions = new ServiceDependency();
			UniqueIds uniqueIds = ServiceLocator.getUniqueIds();
			InAppResolver inAppResolver = ServiceLocator.getPageParser();
			ManifestWrapper manifestWrapper = ServiceLocator.getManifestWrapper();
			NoopHook screenManagerHook = new NoopHook(screenNameManagerOptions);
			locator.contentManager = new ServiceContainer(uniqueIds,
				inAppResolver,
				manifestWrapper,
				screenManagerHook);
		}
		return locator.contentManager;
	}
	
	/**
	 * UniqueIds takes no arguments, so this getter has no preconditions beyond an initialized
	 * locator.
	 */
	public static UniqueIds getUniqueIds() {
		ServiceLocator locator = ServiceLocator.getInstance();
		if (locator.uniqueIds == null) {
			locator.uniqueIds = new UniqueIds();
		}
		return locator.uniqueIds;
	}
	
	public static Analytics getAnalytics() {
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		return serviceLocator.analytics;
	}
	
	/**
	 * @return Returns singleton instance of the Service Locator
	 */
	public static ServiceLocator getInstance() {
		// The static field is read once into a local so that the null check and the return see the
		// same reference.
		final ServiceLocator instance = ServiceLocator.instance;
		if (instance == null) {
			throw new IllegalStateException("Initialize the graph first");
		}
		return instance;
	}
	
	/**
	 * @return Returns a singleton instance for {@link InAppResolver}
	 */
	public static InAppResolver getPageParser() {
		// The resolver gets its own copy of screenList together with the product lookup. Built
		// once, it is shared by the content manager and the onboarding manager.
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		if (serviceLocator.listRepository == null) {
			ArrayList<InAppProduct> inappSkuList = serviceLocator.screenList;
			ProductLookup screenEventListener = serviceLocator.listener;
			serviceLocator.listRepository = new InAppResolver(new ArrayList<>(inappSkuList), screenEventListener);
		}
		return serviceLocator.listRepository;
	}
	
	/**
	 * @return Returns a singleton instance for {@link ImageImporter}
	 */
	public static ImageImporter getImageImporter() {
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		if (serviceLocator.imageImporter == null) {
			ImageImportModule importModule = new ImageImportModule();
			// Import files go to a subfolder of the app's files directory. Building the File
			// object does not create the folder on disk.
			final File importDir = new File(ServiceLocator.getAppContext().getFilesDir(), "dynamic_screen_input_images");
			InputManager inputs = ServiceLocator.getInputManager();
			ThreadChecker mainThreadRunner = ServiceLocator.getMainThreadRunner();
			// A dedicated HandlerThread is started on the first build only. start must come before
			// getLooper, because getLooper returns null for a thread that has not started.
			HandlerThread imageWorkerThread = new HandlerThread("ds-input-image-import");
			imageWorkerThread.start();
			Looper looper = imageWorkerThread.getLooper();
			// This Handler is bound to the worker looper, so work posted through importContext
			// runs on that thread and not on the caller's.
			Handler handler = new Handler(looper);
			HandlerImportContext importContext = new HandlerImportContext(importModule, handler);
			serviceLocator.imageImporter = new ImageFileImporter(importDir,
				inputs,
				mainThreadRunner,
				importContext);
		}
		return serviceLocator.imageImporter;
	}
	
	/**
	 * @return Returns instance of a {@link InputManager}
	 */
	public static InputManager getInputManager() {
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		if (serviceLocator.inputManager == null) {
			// Inputs are kept in their own private preferences file, separate from the onboarding,
			// survey and patch storage files used elsewhere here.
			String tag = "dynamic_screen_screen_input_manager";
			SharedPreferences pref = ServiceLocator.getAppContext().getSharedPreferences(tag, Context.MODE_PRIVATE);
			serviceLocator.inputManager = new SharedPrefsInputManager(pref);
		}
		return serviceLocator.inputManager;
	}
	
	/**
	 * @return Returns a singleton instance for {@link PermissionHost}
	 */
	public static PermissionHost getPermissionHost() {
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		if (serviceLocator.permissionHost == null) {
			// PermissionDispatcher is built with no arguments; the context is only checked.
			Objects.requireNonNull(serviceLocator.appContext, "Object can not be null");
			serviceLocator.permissionHost = new PermissionDispatcher();
		}
		return serviceLocator.permissionHost;
	}
	
	/**
	 * @return Returns a singleton instance for {@link ThreadChecker}
	 */
	public static ThreadChecker getMainThreadRunner() {
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		if (serviceLocator.mainThreadRunner == null) {
			// ThreadChecker receives the main looper's thread and a Handler on that looper. The
			// same instance is handed to the image importer, the event dispatcher and the patch
			// manifest.
			Looper looper = Looper.getMainLooper();
			serviceLocator.mainThreadRunner = new ThreadChecker(looper.getThread(), new Handler(looper));
		}
		return serviceLocator.mainThreadRunner;
	}
	
	/**
	 * @return Returns a singleton instance for {@link SwitchingFetcher}
	 */
	public static Fetcher getFetcher() {
		// Builds a SwitchingFetcher over an HTTP fetcher and an asset fetcher. Building the
		// request source on the way can null-check projectKey, appKey, appVersion and userId.
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		if (serviceLocator.fetcher == null) {
			// One NetworkProbe backs the HTTP client provider, both probe sources and the asset
			// manager lookup.
			NetworkProbe networkProbe = new NetworkProbe(serviceLocator.appContext);
			// Both screenHolder and model come from the same cached instance. Requesting it
			// twice does not create a second one.
			ScreenHolder screenHolder = ServiceLocator.getScreenHolder();
			OkClientProvider clientProvider = new OkClientProvider(networkProbe);
			HttpProbeSource apiProbe = new HttpProbeSource(networkProbe);
			HttpFetcher httpFetcher = new HttpFetcher(clientProvider, apiProbe);
			ScreenHolder model = ServiceLocator.getScreenHolder();
			// This builds the request source if needed. The request source does not call
			// back into getFetcher, so there is no recursion.
			RequestSource requestSource = ServiceLocator.getRequestSource();
			// The probe was built from appContext, so these are the application's bundled assets.
			AssetManager assetManager = networkProbe.context.getAssets();
			AssetProbeSource assetProbe = new AssetProbeSource(networkProbe);
			AssetFetcher assetFetcher = new AssetFetcher(model, requestSource, assetManager, assetProbe);
			serviceLocator.fetcher = new SwitchingFetcher(screenHolder, httpFetcher, assetFetcher);
		}
		return serviceLocator.fetcher;
	}

    /**
     * Builds the OnboardingManager from shared services plus two storage objects of its own.
     */
    public static OnboardingListener getOnBoardingManager() {
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        if (serviceLocator.onBoardingManager == null) {
            OnboardingPlaceholder onBoardingPlaceholder = new OnboardingPlaceholder();
            ScreenHolder screenHolder = ServiceLocator.getScreenHolder();
            UniqueIds uniqueIds = ServiceLocator.getUniqueIds();
            InAppResolver inAppResolver = ServiceLocator.getPageParser();
            // Onboarding state and the legacy prefs use two different preferences files. The local
            // named surveyManager is a LegacyPrefs over its own file, while surveyManager1 is the
            // shared AnswerStore from getSurveyManager, which uses a third file.
            SharedPreferences onBoardingStoragePref = ServiceLocator.getAppContext().getSharedPreferences("dynamic_screen_screen_on_boarding_storage", Context.MODE_PRIVATE);
            SharedPrefsOnBoardingState onBoardingStorage = new SharedPrefsOnBoardingState(onBoardingStoragePref);
            SharedPreferences surveyManagerPref = ServiceLocator.getAppContext().getSharedPreferences("dynamic_screen_screen_on_boarding_survey_manager", Context.MODE_PRIVATE);
            LegacyPrefs surveyManager = new LegacyPrefs(surveyManagerPref);
            // This call can trigger the whole patch-manager build if it has not run yet.
            ManifestWrapper manifestWrapper = ServiceLocator.getManifestWrapper();
            AnswerStore surveyManager1 = ServiceLocator.getSurveyManager();
            NullOnboardingHost onBoardingManagerHook = new NullOnboardingHost(onBoardingPlaceholder);

            serviceLocator.onBoardingManager = new OnboardingManager(
                screenHolder,
                uniqueIds,
                inAppResolver,
                onBoardingStorage,
                surveyManager,
                manifestWrapper,
                surveyManager1,
                onBoardingManagerHook
            );
        }
        return serviceLocator.onBoardingManager;
    }
	
	/**
	 * The wrapper only adds a layer over the patch manager, so its first call costs the full
	 * getPatchManager build.
	 */
	public static ManifestWrapper getManifestWrapper() {
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		if (serviceLocator.manifestWrapper == null) {
			FeatureConfig patchManager = ServiceLocator.getPatchManager();
			serviceLocator.manifestWrapper = new ManifestWrapper(patchManager);
		}
		return serviceLocator.manifestWrapper;
	}
	
	/**
	 * @return Returns a singleton instance for {@link FeatureConfig}
	 */
	public static FeatureConfig getPatchManager() {
		// Converts the host's screen set into a PatchManifestLayoutRes, then wires it with
		// fetching, A/B resolution, storage and patch loading into a PatchManifest. If any step
		// throws, the field stays null and the next call starts over, but dependencies cached on
		// the way, such as the fetcher, are kept.
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		if (serviceLocator.patchManager == null) {
			PatchSyncConfig syncData = new PatchSyncConfig(serviceLocator.appContext, serviceLocator.config);
			SecondaryKeyResolver secondaryKeyResolver = ServiceLocator.getSecondaryKeyResolver();
			ScreenHolder screenHolder = ServiceLocator.getScreenHolder();
			// Reading these fields throws NullPointerException if the screen set is null.
			ScreenSet screenSet = syncData.screenSet;
			int patchIndex = screenSet.patchIndex;
			boolean useVersioning = screenSet.useVersioning;
			boolean active = screenSet.active;
			ForceOrientation orientation = screenSet.orientation;
			List<ScreenConfig> screens;
			// The screen lists are copied so the conversion below works on a snapshot rather than
			// the host's live lists.
			if (screenSet.screens == null) {
				screens = null;
			} else {
				screens = new ArrayList<>(screenSet.screens);
			}
			List<ScreenConfig> fallbackScreens;
			if (syncData.screenSet.fallbackScreens == null) {
				fallbackScreens = null;
			} else {
				fallbackScreens = new ArrayList<>(syncData.screenSet.fallbackScreens);
			}
			ScreenSet mapSource = syncData.screenSet;
			ScreenConfig defaultScreen = mapSource.defaultScreen;
			ScreenConfig fallbackScreen = mapSource.fallbackScreen;
			Map<String, ScreenConfig> screenMap = mapSource.screenMap;
			if (screenMap == null) {
				screenMap = null;
			}
			// -1 marks un-versioned screens, anything below is invalid
			if (patchIndex < -1) {
				// Example: patchIndex -1 or 0 passes, while -2 throws with a message ending
				// "patchIndex:-2".
				throw new IllegalStateException("Patch index should be >= -1. -1 is for un-versioned screens. patchIndex:"
					+ patchIndex);
			}
			// A null list stays null instead of becoming empty, and an empty list becomes an empty
			// converted list, so the two cases reach PatchManifestLayoutRes as different values.
			ArrayList<ScreenSource> convertedScreens;
			if (screens != null) {
				convertedScreens = new ArrayList<>();
				for (ScreenConfig entry : screens) {
					convertedScreens.add(ScreenSourceImpl.fromDefinition(entry));
				}
			} else {
				convertedScreens = null;
			}
			ArrayList<ScreenSource> convertedFallbackScreens;
			if (fallbackScreens != null) {
				convertedFallbackScreens = new ArrayList<>();
				for (ScreenConfig entry : fallbackScreens) {
					convertedFallbackScreens.add(ScreenSourceImpl.fromDefinition(entry));
				}
			} else {
				convertedFallbackScreens = null;
			}
			HashMap<String, ScreenSource> convertedScreenMap;
			if (screenMap != null) {
				convertedScreenMap = new HashMap<>();
				// Each map entry keeps its key, and its value is converted separately, into a new
				// HashMap.
				for (String key : screenMap.keySet()) {
					convertedScreenMap.put(key, ScreenSourceImpl.fromDefinition(screenMap.get(key)));
				}
			} else {
				convertedScreenMap = null;
			}
			// The default and fallback screens are converted one by one and stay null when absent.
			ScreenSource convertedDefaultScreen = defaultScreen != null ? ScreenSourceImpl.fromDefinition(defaultScreen) : null;
			ScreenSource convertedFallbackScreen = fallbackScreen != null ? ScreenSourceImpl.fromDefinition(fallbackScreen) : null;
			// Arguments follow the order read above: index, two flags, orientation, the two lists,
			// the two single screens, then the map.
			PatchManifestLayoutRes serverSyncData = new PatchManifestLayoutRes(
				patchIndex,
				useVersioning,
				active,
				orientation,
				convertedScreens,
				convertedFallbackScreens,
				convertedDefaultScreen,
				convertedFallbackScreen,
				convertedScreenMap);
			ThreadChecker mainThreadRunner = ServiceLocator.getMainThreadRunner();
			// patchFetcher and abTestFetcher are the same cached Fetcher.
			Fetcher patchFetcher = ServiceLocator.getFetcher();
			Fetcher abTestFetcher = ServiceLocator.getFetcher();
			// This is the same cached request source that getFetcher already pulled in above.
			RequestSource requestSource = ServiceLocator.getRequestSource();
			AbTestResolver abTestResolver = new AbTestResolver(abTestFetcher, requestSource);
			// Sync state gets its own private preferences file built from the PatchSyncConfig's
			// context.
			SharedPreferences storagePrefs = Objects.requireNonNull(syncData.context, "Object can not be null").getSharedPreferences(
				"dynamic_screen_patch_synchronization_storage",
				Context.MODE_PRIVATE);
			SyncStateStore versionStorage = new SyncStateStore(storagePrefs);
			// Patches are stored at the root of the files directory, which is also the parent of
			// the image import folder.
			File patchDir = Objects.requireNonNull(syncData.context, "Object can not be null").getFilesDir();
			EventSink eventSink = ServiceLocator.getEventSink();
			ServiceLocator zipLocator = ServiceLocator.getInstance();
			// The extractor and stub are cached on the locator fields directly. Any later reader
			// of zipExtractor or stub gets these same instances.
			if (zipLocator.zipExtractor == null) {
				zipLocator.zipExtractor = new ZipExtractor();
			}
			ZipExtractor zipUtil = zipLocator.zipExtractor;
			// PatchLoader receives the patch directory, the shared event sink and the cached zip
			// extractor.
			PatchLoader patchLoader = new PatchLoader(patchDir,
				eventSink,
				zipUtil);
			ServiceLocator stubLocator = ServiceLocator.getInstance();
			if (stubLocator.stub == null) {
				stubLocator.stub = new Stub();
			}
			Stub stub = stubLocator.stub;
			// The onboarding hook gets the same PatchSyncConfig that the layout data was read
			// from.
			DefaultOnboardingHook onboardingHook = new DefaultOnboardingHook(syncData);
			// Only this final assignment caches the result, so getPatchManager builds the manifest
			// at most once per successful run.
			serviceLocator.patchManager = new PatchManifest(secondaryKeyResolver,
				screenHolder,
				serverSyncData,
				mainThreadRunner,
				patchFetcher,
				abTestResolver,
				versionStorage,
				patchLoader,
				stub,
				onboardingHook);
		}
		return serviceLocator.patchManager;
	}
	
	/**
	 * Builds a RequestFactory from key resolvers, app info, locale, device, storage and user data.
	 * Most of these have no getter of their own and are created and cached inline here.
	 */
	public static RequestSource getRequestSource() {
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		if (serviceLocator.requestSource == null) {
			// Each getInstance call here returns the same static locator, so keyLocator and the
			// other locals below are all serviceLocator.
			ServiceLocator keyLocator = ServiceLocator.getInstance();
			if (keyLocator.primaryKeyResolver == null) {
				// Example: a locator built with a null projectKey throws NullPointerException
				// ("Object can not be null") on the first request source build, not at
				// construction.
				String projectKey = Objects.requireNonNull(keyLocator.projectKey, "Object can not be null");
				ScreenHolder keyScreenHolder = ServiceLocator.getScreenHolder();
				keyLocator.primaryKeyResolver = new PrimaryKeyResolver(projectKey, keyScreenHolder);
			}
			PrimaryKeyResolver primaryKeyResolver = keyLocator.primaryKeyResolver;
			ServiceLocator appInfoLocator = ServiceLocator.getInstance();
			if (appInfoLocator.appEntry == null) {
				// appKey is checked on first creation, the same way as projectKey.
				String appKey = Objects.requireNonNull(appInfoLocator.appKey, "Object can not be null");
				ScreenHolder appInfoScreenHolder = ServiceLocator.getScreenHolder();
				appInfoLocator.appEntry = new AppEntry(appKey, appInfoScreenHolder);
			}
			AppEntry appEntry = appInfoLocator.appEntry;
			// appVersion is checked here as well, through getSecondaryKeyResolver, on its first creation.
			SecondaryKeyResolver secondaryKeyResolver = ServiceLocator.getSecondaryKeyResolver();
			Event screenListener = ServiceLocator.getInstance().event;
			ScreenHolder screenHolder = ServiceLocator.getScreenHolder();
			ServiceLocator localeLocator = ServiceLocator.getInstance();
			if (localeLocator.localeProvider == null) {
				// The locale source, device info and resource cache are each built from the same
				// application context.
				Context context = Objects.requireNonNull(localeLocator.appContext, "Object can not be null");
				localeLocator.localeProvider = new AndroidLocaleSource(context);
			}
			LocaleSource localeSource = localeLocator.localeProvider;
			ServiceLocator deviceLocator = ServiceLocator.getInstance();
			if (deviceLocator.deviceInfo == null) {
				Context context = Objects.requireNonNull(deviceLocator.appContext, "Object can not be null");
				deviceLocator.deviceInfo = new ContextHolder(context);
			}
			ContextHolder deviceInfo = deviceLocator.deviceInfo;
			ServiceLocator storageLocator = ServiceLocator.getInstance();
			if (storageLocator.resourceCache == null) {
				Context context = Objects.requireNonNull(storageLocator.appContext, "Object can not be null");
				storageLocator.resourceCache = new ResourceCache(context);
			}
			ResourceCache resourceCache = storageLocator.resourceCache;
			ServiceLocator userIdLocator = ServiceLocator.getInstance();
			if (userIdLocator.userIdHolder == null) {
				// userId is checked here and again by RequiredString.
				String userId = Objects.requireNonNull(userIdLocator.userId, "Object can not be null");
				userIdLocator.userIdHolder = new RequiredString(userId);
			}
			RequiredString userIdHolder = userIdLocator.userIdHolder;
			ServiceLocator placeholderLocator = ServiceLocator.getInstance();
			if (placeholderLocator.placeholder == null) {
				placeholderLocator.placeholder = new Placeholder();
			}
			Placeholder placeholder = placeholderLocator.placeholder;
			// priority and event are read straight from the constructor arguments and may
			// be null.
			Priority priority = ServiceLocator.getInstance().priority;
			// The factory's arguments run key resolver, app entry, secondary resolver, event,
			// screen holder, locale, device info, cache, user id, priority and placeholder.
			serviceLocator.requestSource = new RequestFactory(primaryKeyResolver,
				appEntry,
				secondaryKeyResolver,
				screenListener,
				screenHolder,
				localeSource,
				deviceInfo,
				resourceCache,
				userIdHolder,
				priority, placeholder);
		}
		return serviceLocator.requestSource;
	}
	
	/**
	 * @return Returns a singleton instance for {@link EventSink}
	 */
	public static EventSink getEventSink() {
		// The event dispatcher shares the main-thread ThreadChecker; PatchLoader receives this
		// same sink.
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		if (serviceLocator.eventSink == null) {
			ThreadChecker mainThreadRunner = ServiceLocator.getMainThreadRunner();
			serviceLocator.eventSink = new EventDispatcher(mainThreadRunner);
		}
		return serviceLocator.eventSink;
	}
	
	/**
	 * The answer store uses its own preferences file, separate from the onboarding manager's
	 * legacy prefs file.
	 */
	public static AnswerStore getSurveyManager() {
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		if (serviceLocator.surveyManager == null) {
			serviceLocator.surveyManager = new AnswerStoreImpl(getAppContext().getSharedPreferences("dynamic_screen_survey_manager", Context.MODE_PRIVATE));
		}
		return serviceLocator.surveyManager;
	}
	
	/**
	 * Built once and shared: the action selector uses this instance rather than making its own.
	 */
	public static Evaluable getFilterEvaluator() {
		ServiceLocator locator = ServiceLocator.getInstance();
		if (locator.filterEvaluator == null) {
			// The evaluator is built from the locator's context and the observer passed to the
			// constructor. The action selector is the one that uses it.
			Observer observer = ServiceLocator.getInstance().observer;
			UserContext userContext = new UserContext(new UserStrings(locator.appContext), observer);
			locator.filterEvaluator = new FilterEvaluator(userContext);
		}
		return locator.filterEvaluator;
	}
}
