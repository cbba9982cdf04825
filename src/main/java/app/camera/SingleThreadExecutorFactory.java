package app.camera;

import g.p.b.a;

import java.util.concurrent.Executors;

/**
 * Every invoke creates a new single-thread executor, and the caller owns it and must shut it down.
 */
public final class SingleThreadExecutorFactory
        extends g.p.c.i_2
        implements a {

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
