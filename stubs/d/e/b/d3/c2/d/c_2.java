/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b.d3.c2.d;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** ChainingListenableFuture: run as a listener of the input future, completes with the function of its value. */
public final class c_2<V> implements ListenableFuture<V>, Runnable {
    private final f_2 function;
    private final Future<?> input;
    private final CompletableFuture<V> result = new CompletableFuture<>();

    public c_2(f_2 function, Future<?> input) {
        this.function = function;
        this.input = input;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            result.complete((V) function.apply(input.get()));
        } catch (InterruptedException | RuntimeException e) {
            result.completeExceptionally(e);
        } catch (ExecutionException e) {
            result.completeExceptionally(e.getCause());
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        result.whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return result.cancel(mayInterrupt);
    }

    @Override
    public boolean isCancelled() {
        return result.isCancelled();
    }

    @Override
    public boolean isDone() {
        return result.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return result.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return result.get(timeout, unit);
    }
}
