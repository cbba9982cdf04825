/*
 * Opens the private SharedPreferences file "f_v_g_m" from the app context and wraps it in a new
 * SharedPrefsGiftStore.
 */
package app.di;

import android.content.SharedPreferences;
import app.gifts.SharedPrefsGiftStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FullVersionGiftFactory extends Lambda implements Function0 {
    public static final FullVersionGiftFactory INSTANCE = new FullVersionGiftFactory();

    @Override
    public Object invoke() {
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        // Mode 0 is the value of Context.MODE_PRIVATE. Renaming the file would start an empty
        // store and leave earlier gift data behind in the old file.
        SharedPreferences pref = appComponents.appContext.getSharedPreferences("f_v_g_m", 0);
        Intrinsics.checkNotNullExpressionValue(pref, "ToonifyGraph.getContext().getSharedPreferences(\n            FullVersionGiftManagerImpl.PREFERENCE_NAME,\n            Context.MODE_PRIVATE\n        )");
        return new SharedPrefsGiftStore(pref);
    }

    public FullVersionGiftFactory() {
        super(0);
    }
}
