/*
 * Takes the object returned by e.h.d.c_2.b(), calls its a() method, and resolves a component keyed
 * by e.h.d.v.n.class from its g field. The resulting e.h.d.v.f_2 is handed to RemoteConfigManager
 * together with AppComponents' MainThreadPost.
 */
package app.di;

import app.mainthread.MainThreadPost;
import e.o.c.remoteconfig.RemoteConfigManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigFactory extends Lambda implements Function0 {
    public static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();

    @Override
    public Object invoke() {
        e.h.d.c_2 remoteApp = e.h.d.c_2.b();
        remoteApp.a();
        e.h.d.v.f_2 remoteConfigInstance = remoteApp.g.a(e.h.d.v.n.class).c();
        // A null result throws before AppComponents is read.
        Intrinsics.checkNotNullExpressionValue(remoteConfigInstance, "getInstance()");
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        // This reads the same mainThreadPost field that ContextAndStoreFactory uses.
        MainThreadPost mainThreadPost = (MainThreadPost) appComponents.mainThreadPost.getValue();
        return new RemoteConfigManager(remoteConfigInstance, mainThreadPost);
    }

    public RemoteConfigFactory() {
        super(0);
    }
}
