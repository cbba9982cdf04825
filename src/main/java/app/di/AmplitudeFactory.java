/*
 * Builds the app's event tracker. A client is fetched from a static map, or created and added to
 * it, under a class-level lock. It is then set up under its own lock with the application context
 * and a key string, and may be registered for activity lifecycle callbacks. Finally it is wrapped
 * together with ServiceLocator's event logger. AppComponents.instance and ServiceLocator.instance
 * must both be set before invoke, or the checkNotNull calls throw.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import app.screen.setup.ServiceLocator;
import analytics.events.AnalyticsEventTracker;
import analytics.events.EventSinkAdapter;
import pelnovik.core.EventLogger;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AmplitudeFactory extends Lambda implements Function0 {
    public static final AmplitudeFactory INSTANCE = new AmplitudeFactory();

    @Override
    public Object invoke() {
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        Context context = appComponents.appContext;
        Map<String, e.b.a.e_2> amplitudeInstances = e.b.a.b.a;
        e.b.a.e_2 amplitude;
        // looks up the client for the default instance name, creating it on first use
        synchronized (e.b.a.b.class) {
            String instanceName = e.b.a.s.e(null);
            Map<String, e.b.a.e_2> instances = e.b.a.b.a;
            amplitude = instances.get(instanceName);
            if (amplitude == null) {
                amplitude = new e.b.a.e_2(instanceName);
                instances.put(instanceName, amplitude);
            }
        }
        amplitude.F = true;
        // Locking on the client stops two threads from setting its fields at once. When either
        // check below fails, an error is logged and the fields in the final branch are left unset.
        synchronized (amplitude) {
            if (context == null) {
                Log.e(e.b.a.e_2.a_5, "Argument context cannot be null in initialize()");
            } else if (e.b.a.s.d("YOUR_AMPLITUDE_API_KEY")) {
                Log.e(e.b.a.e_2.a_5, "Argument apiKey cannot be null or blank in initialize()");
            } else {
                // The application context is stored, not the context passed in, and that same
                // value feeds the next call.
                Context applicationContext = amplitude.b = context.getApplicationContext();
                amplitude.e_4 = "YOUR_AMPLITUDE_API_KEY";
                amplitude.d = e.b.a.o.e(applicationContext, amplitude.f);
                amplitude.o_2 = e.b.a.s.d(null) ? "Android" : null;
                amplitude.l(new e.b.a.a(amplitude, context, null, amplitude));
            }
        }
        // The cast expects appContext to be an Application, and any other Context type throws
        // ClassCastException here.
        Application app = (Application) context;
        // Both conditions are read from the client itself. Each invoke that passes them registers
        // one more new callbacks object on the Application.
        if (!amplitude.E && amplitude.a("enableForegroundTracking()")) {
            app.registerActivityLifecycleCallbacks(new e.b.a.c_2(amplitude));
        }
        Intrinsics.checkNotNullExpressionValue(amplitude, "amplitude");
        ServiceLocator servicesGraph = ServiceLocator.instance;
        Intrinsics.checkNotNull(servicesGraph);
        EventLogger eventLogger = (EventLogger) servicesGraph.eventLogger.getValue();
        // The tracker sees only the adapter, which holds both the client and the event logger.
        return new AnalyticsEventTracker(new EventSinkAdapter(amplitude, eventLogger));
    }

    public AmplitudeFactory() {
        super(0);
    }
}
