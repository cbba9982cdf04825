/*
 * Keeps the app's SDK objects as Kotlin lazies, each built on its first getValue call and reused
 * after that; constructing the locator builds none of them. The lambdas reach their dependencies
 * through other lazies. Asking for billingModule first therefore builds baseConfig, then
 * eventModule and eventLogger, then the module itself. Every object that needs the config or the
 * logger gets the one instance held here.
 */
package app.screen.setup;

import android.app.Application;

import java.util.Collections;

import analytics.purchase.PurchaseAnalyticsListener;
import app.billing.BillingClient;
import app.billing.Subscription;
import app.navigation.CustomScreenNavigator;
import billing.config.BaseConfig;
import com.ralvalor.sdk.billingkit.BillingModule;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import pelnovik.core.EventLogger;
import pelnovik.core.PelnoVikSdk;

/**
 * The process-wide graph of the SDKs: the app config, events, billing, the dynamic-screen sync and
 * navigator. ToonifyApplication builds it once; each part is made on first use.
 */
public final class ServiceLocator {

    public static ServiceLocator instance;

    public final Application application;
    public final Lazy baseConfig;
    public final Lazy eventModule;
    public final Lazy eventLogger;
    public final Lazy billingModule;
    public final Lazy eventSender;
    public final Lazy solleVik;
    /** Runs the SDK wiring (SolleVikInitializer). */
    public final Lazy appsflyerTracker;

    public ServiceLocator(Application application, DefaultConstructorMarker marker) {
        this.application = application;
        baseConfig = LazyKt.lazy(() -> new BaseConfig(this.application));
        eventModule = LazyKt.lazy(() -> new PelnoVikSdk((BaseConfig) baseConfig.getValue()));
        // The logger is the one owned by the event SDK, not a separate object, so analytics and
        // purchase events share it.
        eventLogger = LazyKt.lazy(() -> ((PelnoVikSdk) eventModule.getValue()).logger);
        // One weekly product priced 4.99 is registered. The purchase analytics listener is
        // attached before the module is returned, so no caller gets the module without it.
        billingModule = LazyKt.lazy(() -> {
            // The full version, the one product the built-in store screen sells (view_dynamic_screen_store).
            BillingModule module = new BillingModule((BaseConfig) baseConfig.getValue(),
                    Collections.singletonList(new Subscription("toonify.full_version.weekly", 4.99F, "weekly", 0)));
            ((BillingClient) module.getBillingManager()).addStateListener(
                    new PurchaseAnalyticsListener((EventLogger) eventLogger.getValue()));
            return module;
        });
        eventSender = LazyKt.lazy(() -> new SyncStateInitializer((PelnoVikSdk) eventModule.getValue()));
        // The patch manager and the screen-name holder come from the dynamic-screen SDK's own
        // locator, outside this graph.
        solleVik = LazyKt.lazy(() -> new CustomScreenNavigator(
                lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator.getPatchManager(),
                lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator.getScreenNameHolder()));
        appsflyerTracker = LazyKt.lazy(() -> new SolleVikInitializer(
                (BaseConfig) baseConfig.getValue(), (EventLogger) eventLogger.getValue()));
    }
}
