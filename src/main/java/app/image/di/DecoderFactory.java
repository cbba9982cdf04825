/*
 * Supplies the lazy initializer that builds the pick manager from the context held by
 * ImageEnvironment.
 */
package app.image.di;

import android.content.Context;

import app.image.pick.ExternalPickActivityLauncher;
import app.image.pick.ExternalPickManagerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds ExternalPickManagerImpl. ImageEnvironment stores it in externalPickManager.
 */
public final class DecoderFactory extends Lambda implements Function0 {
    /**
     * This one shared instance is passed to AttributeParser.lazy by ImageEnvironment.
     */
    public final static DecoderFactory INSTANCE = new DecoderFactory();

    @Override
    public Object invoke() {
        // ImageEnvironment.instance must already be assigned when the lazy value is first read,
        // otherwise checkNotNull throws.
        ImageEnvironment environment = ImageEnvironment.instance;
        Intrinsics.checkNotNull(environment);
        Context context = environment.context;
        ExternalPickActivityLauncher launcher = new ExternalPickActivityLauncher(context);
        return new ExternalPickManagerImpl(launcher);
    }

    public DecoderFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
