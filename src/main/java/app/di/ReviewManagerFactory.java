/*
 * Assembles the review prompt controller. It reads the base config and the PelnoVikSdk from
 * ServiceLocator, picks one of two review manager objects by the config's logsEnabled flag, and
 * wraps that manager with the SDK's logger in a ReviewServiceImpl. The controller then pairs this
 * service with the private "store_review" SharedPreferences. The branch with logging off also
 * makes a package-manager call naming the Play Core dialog wrapper activity before it builds its
 * manager on the application context.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.screen.setup.ServiceLocator;
import app.review.ReviewPromptController;
import billing.config.BaseConfig;
import pelnovik.core.PelnoVikSdk;
import review.impl.ReviewServiceImpl;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReviewManagerFactory extends Lambda implements Function0 {
    public static final ReviewManagerFactory instance = new ReviewManagerFactory();

    public ReviewManagerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Needs both AppComponents.instance and ServiceLocator.instance set; either null throws
        // NullPointerException at its checkNotNull.
        AppComponents components = AppComponents.instance;
        Intrinsics.checkNotNull(components);
        Context context = components.appContext;
        ServiceLocator graph = ServiceLocator.instance;
        Intrinsics.checkNotNull(graph);
        // baseConfig and eventModule are raw Lazy values on ServiceLocator, cast here; reading
        // them builds them if they are still pending.
        BaseConfig baseConfigRepository = (BaseConfig) graph.baseConfig.getValue();
        ServiceLocator graph1 = ServiceLocator.instance;
        Intrinsics.checkNotNull(graph1);
        PelnoVikSdk initialValuesProvider = (PelnoVikSdk) graph1.eventModule.getValue();
        e.h.b.f.a.e.a reviewManager;
        // When logsEnabled is true, the manager is built directly on the container's context.
        // Otherwise the else branch makes the package-manager call and builds a different manager
        // on the application context.
        if (baseConfigRepository.logsEnabled) {
            reviewManager = new e.h.b.f.a.e.e.a(context);
        } else {
            // Reads a static of the dialog wrapper activity before its component is enabled.
            int wrapperState = PlayCoreDialogWrapperActivity.a;
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // Passes the package manager, a ComponentName for the dialog wrapper activity in this
            // app's own package, and the flag 1.
            e.h.b.d.d.n.f_2.e(packageManager,
                    new ComponentName(packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                    1);
            Context applicationContext = context.getApplicationContext();
            // A null application context falls back to the container's context, so the manager
            // always gets a non-null context.
            Context reviewContext = applicationContext != null ? applicationContext : context;
            reviewManager = new e.h.b.f.a.e.b(new e.h.b.f.a.e.d_2(reviewContext));
        }
        // The logger comes from the SDK read above, so review logging follows that SDK's setup
        // rather than this container's.
        ReviewServiceImpl reviewServiceImpl = new ReviewServiceImpl(reviewManager, initialValuesProvider.logger);
        AppComponents components1 = AppComponents.instance;
        Intrinsics.checkNotNull(components1);
        // AppComponents.instance is read again here. MODE_PRIVATE keeps the "store_review" file to
        // this app, and anything the controller stores there lasts across launches.
        SharedPreferences sharedPreferences =
                components1.appContext.getSharedPreferences("store_review", Context.MODE_PRIVATE);
        return new ReviewPromptController(reviewServiceImpl, sharedPreferences);

    }
}
