/*
 * Opens the private SharedPreferences file "user_statistics" from the app context and wraps it in
 * a new UploadStatsRegistryImpl. AppComponents.instance must be set before invoke.
 */
package app.di;

import android.content.SharedPreferences;
import app.analytics.uploadstats.UploadStatsRegistryImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

public final class UserStatisticsFactory extends Lambda implements Function0 {
    public static final UserStatisticsFactory INSTANCE = new UserStatisticsFactory();

    @Override
    public Object invoke() {
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        // Renaming "user_statistics" orphans any values already
        // stored in that file.
        SharedPreferences pref = appComponents.appContext.getSharedPreferences("user_statistics", Context.MODE_PRIVATE);
        // A null preferences object throws here, so UploadStatsRegistryImpl is never built around
        // null.
        Intrinsics.checkNotNullExpressionValue(pref, "context.getSharedPreferences(\n            UserStatisticsManagerImpl.PREFERENCE_NAME,\n            Context.MODE_PRIVATE\n        )");
        return new UploadStatsRegistryImpl(pref);
    }

    public UserStatisticsFactory() {
        super(0);
    }
}
