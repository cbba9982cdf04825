/*
 * Builds a ToastPresenter from the application context and the MainThreadPost held in
 * AppComponents.mainThreadPost.
 */
package app.di;

import android.content.Context;
import app.toast.ToastPresenter;
import app.mainthread.MainThreadPost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextAndStoreFactory extends Lambda implements Function0 {
    public static final ContextAndStoreFactory INSTANCE = new ContextAndStoreFactory();

    @Override
    public Object invoke() {
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        Context context = appComponents.appContext;
        AppComponents appComponents1 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents1);
        // The variable named localDb holds a MainThreadPost, not a database. RemoteConfigFactory
        // reads this same field.
        MainThreadPost localDb = (MainThreadPost) appComponents1.mainThreadPost.getValue();
        return new ToastPresenter(context, localDb);
    }

    public ContextAndStoreFactory() {
        super(0);
    }
}
