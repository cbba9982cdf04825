/*
 * A no-argument function shared through INSTANCE. Every invoke creates a new single-thread
 * executor, so callers who need one executor must keep the returned one and shut it down
 * themselves.
 */
package app.camera;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.Executors;
import kotlin.jvm.internal.Lambda;

public final class SingleThreadExecutorFactory
        extends Lambda
        implements Function0 {

    public static final SingleThreadExecutorFactory INSTANCE;

    public SingleThreadExecutorFactory() {
        super(0);
    }

    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }

    static {
        INSTANCE = new SingleThreadExecutorFactory();
    }

}
