/*
 * Wraps a fixed-capacity androidx SynchronizedPool so that acquire never returns null: when the
 * pool is empty, a Factory builds a new object instead. Objects that implement Poolable have their
 * PoolState flag cleared on acquire and set on release. Every released object passes through a
 * Resetter before it goes back into the pool. createPool always pairs the pool with the shared
 * no-op resetter.
 */
package app.pool;

import android.util.Log;
import androidx.core.util.Pools;

public final class FactoryPools {

    public static <T extends Poolable> Pools.Pool<T> createPool(int poolSize, Factory<T> factory) {
        // The raw cast lets the single Object-typed no-op resetter serve any T.
        return new FactoryPool<>(new Pools.SynchronizedPool<>(poolSize), factory, (Resetter<T>) (Resetter) noOpResetter);
    }

    public interface Poolable {

        PoolState getPoolState();
    }

    public interface Factory<T> {

        T create();
    }

    public interface Resetter<T> {

        void reset(T t);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {

        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty pool yields null here, which sends control down the factory path.
            Object result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // getPoolState must return a PoolState.DefaultPoolState, or this cast throws
            // ClassCastException.
            if (result instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) result).getPoolState()).inPool = false;
            }
            return (T) result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).inPool = true;
            }
            resetter.reset(instance);
            // Returns false when the pool is already full, after the flag and the reset have been
            // applied.
            return pool.release(instance);
        }
    }

    public static final Resetter<Object> noOpResetter =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                }
            };
}
