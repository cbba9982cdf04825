/*
 * Supplies the lazy initializer for the Uri file copier, built from the context in
 * ImageEnvironment.
 */
package app.image.di;

import android.content.Context;

import app.image.pick.UriFileCopier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds UriFileCopier. ImageEnvironment stores it in uriFilter.
 */
public final class ResizerFactory extends Lambda implements Function0 {
    public final static ResizerFactory INSTANCE = new ResizerFactory();


    @Override
    public Object invoke() {
        // The static instance is read at first use, so it must be assigned by then or checkNotNull
        // throws.
        ImageEnvironment environment = ImageEnvironment.instance;
        Intrinsics.checkNotNull(environment);
        Context context = environment.context;
        return new UriFileCopier(context);
    }

    public ResizerFactory() {
        super(0);
    }
}
