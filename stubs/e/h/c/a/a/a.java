/* Stand-in for Guava's ListenableFuture under the short name the camera code uses (see README, "Stand-ins"). */
package e.h.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** ListenableFuture: a runs the listener on the executor once the future is done. */
public interface a<V> extends Future<V> {
    void a(Runnable listener, Executor executor);
}
