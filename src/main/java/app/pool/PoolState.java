package app.pool;

/** Whether a pooled object is in its pool, so that FactoryPools can mark it on acquire and release. */
public abstract class PoolState {

    public static final class DefaultPoolState extends PoolState {
        public volatile boolean inPool;
    }
}
