/*
 * Builds the AndroidImageSharer held in AppComponents.imageSharer from the container's appContext.
 */
package app.di;

import app.social.share.AndroidImageSharer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectivityMonitorFactory extends Lambda implements Function0 {
    public static final ConnectivityMonitorFactory instance = new ConnectivityMonitorFactory();

    public ConnectivityMonitorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Needs AppComponents.instance set; if it is null, checkNotNull throws
        // NullPointerException before the sharer is built.
        AppComponents components = AppComponents.instance;
        Intrinsics.checkNotNull(components);
        return new AndroidImageSharer(components.appContext);
    }
}
