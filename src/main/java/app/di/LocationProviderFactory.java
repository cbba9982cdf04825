/*
 * Builds the ContextStringProvider kept in AppComponents.stringProvider, so the provider holds the
 * same context object the container was constructed with.
 */
package app.di;

import android.content.Context;

import app.resources2.ContextStringProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationProviderFactory extends Lambda implements Function0 {
    public static final LocationProviderFactory instance = new LocationProviderFactory();

    public LocationProviderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Needs instance set for appContext; getStringProvider reads the result as StringProvider.
        AppComponents components = AppComponents.instance;
        Intrinsics.checkNotNull(components);
        // Passed on as is; no getApplicationContext call is made here, unlike in
        // ReviewManagerFactory.
        Context context = components.appContext;
        return new ContextStringProvider(context);
    }
}
