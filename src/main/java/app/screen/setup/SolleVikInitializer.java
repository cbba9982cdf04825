/*
 * Wires app-wide services in one pass of initialize(): it passes the configured user id into
 * objects from d_2.a() and FirebaseAnalytics, creates ZalroVexComponents and an ActivityTracker if
 * absent, then builds the onboarding and store ScreenSet and installs it in the dynamic-screen
 * locator. The app-level ServiceLocator.instance must already be set, because its config, event
 * module and billing module feed the screen graph; otherwise checkNotNull throws. Several
 * singletons are created only when their static instance is null, so a repeated call keeps the
 * first objects. The screen filter reset, the lifecycle logger registration and the start event
 * run on every call.
 */
package app.screen.setup;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;
import com.ralvalor.sdk.billingkit.BillingModule;
import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import ads.billing.OnboardingTracker;
import ads.billing.PurchaseFlow;
import ads.billing.SkuDetailsProvider;
import ads.lifecycle.ActivityLifecycleLogger;
import app.billing.BillingCallbacks;
import app.sollevik.model.ScreenHolder;
import app.files.Dependencies;
import app.navigation.ScreenNavigator;
import billing.config.BaseConfig;
import e.h.b.d.g.e.g_2;
import e.h.b.d.g.e.n;
import e.h.d.m.d_2;
import e.h.d.m.e.k.a1;
import e.h.d.m.e.k.o;
import e.h.d.m.e.k.v;
import pelnovik.core.PelnoVikSdk;
import pelnovik.core.EventLogger;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import zalrovex.ZalroVexConfig;
import zalrovex.heartbeat.ActivityTracker;
import zalrovex.heartbeat.HeartbeatEmitter;
import zalrovex.heartbeat.HeartbeatSender;
import zalrovex.heartbeat.ZalroVexComponents;
import ui.screen.model.Analytics;
import ui.screen.model.Callback;
import ui.screen.model.FilterSpec;
import ui.screen.model.ForceOrientation;
import ui.screen.model.InAppProduct;
import ui.screen.model.Listeners;
import ui.screen.model.Observer;
import ui.screen.model.Priority;
import ui.screen.model.ScreenConfig;
import ui.screen.model.ScreenSet;
import ui.screen.model.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

/**
 * Keeps the startup config and event logger given at construction. baseConfig supplies the user
 * id, the Application and the Dependencies config; eventLogger is used only by the activity
 * lifecycle logger.
 */
public final class SolleVikInitializer implements Initializable {
    public final BaseConfig baseConfig;
    public final EventLogger eventLogger;

    public SolleVikInitializer(BaseConfig baseConfig, EventLogger eventLogger) {
        this.baseConfig = baseConfig;
        this.eventLogger = eventLogger;
    }

    @Override
    public void initialize() {
        // Passes this.baseConfig.userId, not the locator's userId used later for the screen graph,
        // into the objects reached from d_2.a().
        d_2 crashReporterInstance = d_2.a();
        String userId = this.baseConfig.userId;
        v crashReportController = crashReporterInstance.a.g;
        crashReportController.l_2.a(userId);
        a1 crashUserMetadata = crashReportController.l_2;
        crashReportController.m.b(new o(crashReportController, crashUserMetadata));

        // The same userId is wrapped in task n and handed to execute on a member of the
        // FirebaseAnalytics instance. requireNonNull makes a missing member fail here with
        // NullPointerException instead of inside the task.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.baseConfig.application);
        String userIdForAnalytics = this.baseConfig.userId;
        g_2 analyticsImpl = firebaseAnalytics.b;
        Objects.requireNonNull(analyticsImpl);
        n task = new n(analyticsImpl, userIdForAnalytics);
        analyticsImpl.e_4.execute(task);

        // ZalroVexComponents must exist before the ActivityTracker below reads its emitter and
        // sender. An instance created earlier is kept, and this config is then ignored.
        ZalroVexConfig zalroVexConfig = new ZalroVexConfig(null, 0L, 0L, 7);
        BaseConfig baseConfig = this.baseConfig;
        boolean z = ZalroVexComponents.instance == null;
        if (z) {
            ZalroVexComponents.instance = new ZalroVexComponents(baseConfig, zalroVexConfig, null);
        }
        BaseConfig baseConfig2 = this.baseConfig;
        Application application = baseConfig2.application;

        // checkNotNull throws NullPointerException if the static instance is unset, which the
        // block above rules out. getValue() then yields the emitter and sender that the tracker
        // needs.
        ZalroVexComponents zalroVexComponentsInstance = ZalroVexComponents.instance;
        Intrinsics.checkNotNull(zalroVexComponentsInstance);
        HeartbeatEmitter heartbeatEmitter = (HeartbeatEmitter) zalroVexComponentsInstance.emitter.getValue();
        ZalroVexComponents zalroVexComponentsInstance2 = ZalroVexComponents.instance;
        Intrinsics.checkNotNull(zalroVexComponentsInstance2);
        HeartbeatSender heartbeatSender = (HeartbeatSender) zalroVexComponentsInstance2.sender.getValue();

        Application application1 = application;

        // As with ZalroVexComponents, the tracker is created only once; if one already exists, the
        // emitter and sender fetched above are not used.
        boolean z2 = ActivityTracker.instance == null;
        boolean z3 = z2;
        if (z3) {
            ActivityTracker.instance = new ActivityTracker(application1, heartbeatEmitter, heartbeatSender, null);
        }

        // Precondition: this package's ServiceLocator.instance, distinct from the dynamic-screen
        // locator at the end, must be set before initialize(), or checkNotNull throws
        // NullPointerException. Its config, event module and billing module are each read through
        // a fresh null check.
        ServiceLocator serviceLocator = ServiceLocator.instance;
        Intrinsics.checkNotNull(serviceLocator);

        // The locator's config supplies the app name, key, version and user id for the screen graph.
        BaseConfig baseConfig0 = (BaseConfig) serviceLocator.baseConfig.getValue();

        ServiceLocator serviceLocator1 = ServiceLocator.instance;
        Intrinsics.checkNotNull(serviceLocator1);

        PelnoVikSdk pelnoVikSdk = (PelnoVikSdk) serviceLocator1.eventModule.getValue();

        ServiceLocator serviceLocator2 = ServiceLocator.instance;
        Intrinsics.checkNotNull(serviceLocator2);

        BillingModule billingModule = (BillingModule) serviceLocator2.billingModule.getValue();


        // The billing manager is fetched here for PurchaseFlow and again later for
        // SkuDetailsProvider.
        BillingCallbacks billingCallbacks = billingModule.getBillingManager();

        BaseConfig baseConfig1 = baseConfig0;


        // The purchase flow gets NoOpReporter.INSTANCE as its reporter, and the flow itself is
        // later passed into the dynamic-screen locator.
        NoOpReporter reporter = NoOpReporter.INSTANCE;


        PurchaseFlow purchaseFlow = new PurchaseFlow(billingCallbacks, reporter);

        Context context = baseConfig1.application;
        String appName = baseConfig1.appName;

        String appKey = baseConfig1.appKey;
        String versionName = baseConfig1.versionName;
        // Strip the debug suffix from the reported version name.
        String cleanVersionName = StringsKt.replace(versionName, ".dev", "", false);
        String backendUserId = baseConfig1.userId;
        // The order of these ids is kept through the copies below and becomes the order of the
        // description ScreenConfigs given to ScreenSet.
        Integer[] descriptionLayoutIds = {
                R.layout.view_dynamic_screen_on_boarding_description_1,
                R.layout.view_dynamic_screen_on_boarding_description_2,
                R.layout.view_dynamic_screen_on_boarding_description_3,
                R.layout.view_dynamic_screen_on_boarding_description_paywall_default};

        // asList gives a fixed-size view of the array; copying it into an ArrayList yields a
        // separate, growable list.
        List descriptionIds = ArraysKt.asList(descriptionLayoutIds);


        ArrayList descriptionLayouts = new ArrayList(descriptionIds);

        Integer backgroundLayout = R.layout.view_dynamic_screen_on_boarding_background;
        Objects.requireNonNull(backgroundLayout, "Object can not be null");
        // PORTRAIT applies to the store screen and to the ScreenSet as a whole; the individual
        // page, description and background screens use NONE.
        ForceOrientation forceOrientation = ForceOrientation.PORTRAIT;

        Integer[] pageLayoutIdArray = {
                R.layout.view_dynamic_screen_on_boarding_page_1,
                R.layout.view_dynamic_screen_on_boarding_page_2,
                R.layout.view_dynamic_screen_on_boarding_page_3,
                R.layout.view_dynamic_screen_on_boarding_page_paywall_default};

        List pageLayoutIds = ArraysKt.asList(pageLayoutIdArray);

        ArrayList pageLayouts = new ArrayList(pageLayoutIds);

        ArrayList descriptionCopy = new ArrayList(descriptionLayouts);

        HashMap extras = new HashMap();
        Integer layoutId = R.layout.view_dynamic_screen_store;
        // The store screen is the only screen configured by name; it becomes the single entry of
        // the map handed to ScreenSet.
        ScreenConfig screenConfig = new ScreenConfig(true, forceOrientation, layoutId, extras, null);

        Pair<String, ScreenConfig> store = new Pair<>("store", screenConfig);

        Map screenConfigs = AttributeParser.mapOf(store);

        // Rejects a null key or value with NullPointerException ("Object can not be null"); with
        // the single "store" entry it checks exactly that pair.
        for (String screenName : (Set<String>) screenConfigs.keySet()) {
            Objects.requireNonNull(screenName, "Object can not be null");

            ScreenConfig screenConfig2 = (ScreenConfig) screenConfigs.get(screenName);

            Objects.requireNonNull(screenConfig2, "Object can not be null");
        }
        // Copied into a new HashMap, so ScreenSet receives its own mutable map rather than the one
        // mapOf returned.
        HashMap map = new HashMap(screenConfigs);
        ForceOrientation none = ForceOrientation.NONE;
        ArrayList descriptionLayouts0 = new ArrayList(descriptionCopy);

        ArrayList pageLayouts0 = new ArrayList(pageLayouts);

        // Despite its name, this list collects one ScreenConfig per page layout, in the same
        // order, so the four page ids yield four configs.
        ArrayList pageLayoutIds0x = new ArrayList();

        Iterator pageIterator0 = pageLayouts0.iterator();

        while (pageIterator0.hasNext()) {
            Integer layoutId2 = (Integer) pageIterator0.next();

            // Android never assigns 0 as a resource id, so a zero id aborts setup with
            // IllegalStateException before a config is built for it.
            if (layoutId2 == 0) {
                throw new IllegalStateException("Should not be zero");
            }
            HashMap extras2 = new HashMap();
            ScreenConfig screenConfig0 = new ScreenConfig(true, none, layoutId2, extras2, null);
            pageLayoutIds0x.add(screenConfig0);
        }

        // Despite its name, this list holds the ScreenConfigs built from the description layouts,
        // and it is passed to ScreenSet ahead of the page configs.
        ArrayList pageLayouts1 = new ArrayList();

        Iterator pageIterator1 = descriptionLayouts0.iterator();

        while (pageIterator1.hasNext()) {
            Integer layoutId3 = (Integer) pageIterator1.next();

            if (layoutId3 == 0) {
                throw new IllegalStateException("Should not be zero");
            }
            HashMap extras3 = new HashMap();
            ScreenConfig screenConfig1 = new ScreenConfig(true, none, layoutId3, extras3, null);

            pageLayouts1.add(screenConfig1);
        }

        // The same zero guard applies to the background layout, which becomes ScreenSet's separate
        // default screen config.
        if (backgroundLayout == 0) {
            throw new IllegalStateException("Should not be zero");
        }
        HashMap map2 = new HashMap();
        Integer backgroundLayoutId = backgroundLayout;
        ScreenConfig defaultScreen = new ScreenConfig(true, none, backgroundLayoutId, map2, null);
        // Both ScreenConfig lists have the same type, so swapping the description and page
        // arguments would still compile but would place each set of layouts in the other slot.
        ScreenSet screenSet = new ScreenSet(-1, true, true, forceOrientation, pageLayouts1, pageLayoutIds0x, null, defaultScreen, map, null);

        // These are shared empty placeholders from Listeners. onOpen also goes to
        // OnboardingTracker, so the tracker and the locator receive the same observer.
        Callback onDoNothing = Listeners.emptyCallback;
        Tag screenTag = Listeners.emptyTag;

        DefaultListener listener = DefaultListener.INSTANCE;
        Priority.DefaultPriority defaultPriority = new Priority.DefaultPriority();

        Observer onOpen = Listeners.emptyEvent;


        Analytics analytics0 = new OnboardingTracker(baseConfig1, pelnoVikSdk.logger, onOpen);
        Analytics analytics1 = new NoOpScreenTracker();


        Analytics analytics2 = analytics1;
        // The composite listener receives OnboardingTracker first, then NoOpScreenTracker, in list
        // order.
        List trackers = ArraysKt.asList(new Analytics[]{analytics0, analytics2});


        CompositeScreenListener compositeScreenListener = new CompositeScreenListener(trackers);
        Application application3 = baseConfig1.application;

        BillingCallbacks billingCallbacks1 = billingModule.getBillingManager();
        SkuDetailsProvider skuDetailsProvider = new SkuDetailsProvider(application3, billingCallbacks1);
        ScreenNavigator screenNavigator = SolleVik.manifestStore;
        // No products are supplied, so the locator receives an empty, mutable list.
        ArrayList<InAppProduct> filteredProducts = new ArrayList<>();

        // These four checks run on every call, even when the dynamic-screen locator already exists
        // and the values go unused.
        Objects.requireNonNull(context, "Object can not be null");
        Objects.requireNonNull(appName, "Object can not be null");
        Objects.requireNonNull(appKey, "Object can not be null");
        Objects.requireNonNull(backendUserId, "Object can not be null");
        // The dynamic screen graph is only built once per process.
        if (lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator.instance == null) {
            Context applicationContext = context.getApplicationContext();
            // The locator receives cleanVersionName, not the raw versionName. backendUserId here
            // comes from the app locator's config rather than this.baseConfig.
            lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator.instance = new lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator(applicationContext, appName, appKey, cleanVersionName, backendUserId, screenSet, null, filteredProducts, skuDetailsProvider, onDoNothing, screenTag, purchaseFlow, listener, defaultPriority, onOpen, compositeScreenListener);
        }
        // Runs on every call, even if the locator was built earlier. The screen holder's screen is
        // reset to a FilterSpec with all four flags false and every other field null.
        FilterSpec filterSpec = new FilterSpec(false, false, false, false, null, null, null, null, null);
        ScreenHolder screenHolder = lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator.getScreenHolder();

        Objects.requireNonNull(screenHolder);

        screenHolder.screen = filterSpec;
        BaseConfig config = this.baseConfig;
        EventLogger eventLogger1 = this.eventLogger;
        Application application6 = config.application;
        // Unlike the guarded singletons, this is registered on every call. It logs through
        // this.eventLogger rather than the locator's logger used next.
        ActivityLifecycleLogger lifecycleLogger = new ActivityLifecycleLogger(eventLogger1);
        application6.registerActivityLifecycleCallbacks(lifecycleLogger);

        ServiceLocator serviceLocator4 = ServiceLocator.instance;
        Intrinsics.checkNotNull(serviceLocator4);
        ((EventLogger) serviceLocator4.eventLogger.getValue()).logEvent("application_start", "");

        BaseConfig startConfig = this.baseConfig;
        // Created once with both flags false; an existing Dependencies instance keeps its own
        // config.
        boolean z27 = Dependencies.instance == null;
        boolean z28 = z27;
        if (z28) {
            Dependencies.instance = new Dependencies(startConfig, false, false, null);
        }
    }

}
