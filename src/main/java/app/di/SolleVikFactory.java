/*
 * Builds the StoreManagerImpl for AppComponents.storeManager around the ScreenNavigator that
 * ServiceLocator holds in its solleVik Lazy.
 */
package app.di;

import app.screen.setup.ServiceLocator;
import app.store.StoreManagerImpl;
import app.navigation.ScreenNavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SolleVikFactory extends Lambda implements Function0 {
    public static final SolleVikFactory instance = new SolleVikFactory();

    public SolleVikFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Depends on ServiceLocator.instance, not this container; if it is null, checkNotNull
        // throws NullPointerException.
        ServiceLocator cacheManager = ServiceLocator.instance;
        Intrinsics.checkNotNull(cacheManager);
        // The cast is checked only at runtime: if solleVik's factory returns another type, the
        // first read of storeManager throws ClassCastException.
        ScreenNavigator animationCallback = (ScreenNavigator) cacheManager.solleVik.getValue();
        return new StoreManagerImpl(animationCallback);
    }
}
