/*
 * A LifecycleOwner whose lifecycle is an AlwaysStartedLifecycle. The lifecycle is created through
 * a Lazy when getLifecycle is first called, so anything bound to this owner sees a started state.
 */
package app.camera;

import kotlin.jvm.functions.Function0;

import ads.banner.AttributeParser;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class LifecycleOwnerImpl implements LifecycleOwner {

    public final Lazy lifecycleRegistry$delegate;

    public LifecycleOwnerImpl() {
        final class LifecycleRegistryInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Objects.requireNonNull(LifecycleOwnerImpl.this);
                return new AlwaysStartedLifecycle();
            }

            public LifecycleRegistryInitializer() {
                super(0);
            }
        }
        this.lifecycleRegistry$delegate = AttributeParser.lazy(new LifecycleRegistryInitializer());
    }

    @Override
    public Lifecycle getLifecycle() {
        // The cast holds because the initializer only creates AlwaysStartedLifecycle.
        return (AlwaysStartedLifecycle) this.lifecycleRegistry$delegate.getValue();
    }

}
