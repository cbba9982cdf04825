/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b;

import android.content.Context;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import com.google.common.util.concurrent.ListenableFuture;

/** CameraX: the process-wide instance, initialised once from a config provider. */
public final class s1 {
    public static final Object a = new Object();
    public static t1.b c;
    private static Future instance;

    public static ListenableFuture<s1> c() {
        return instance != null ? instance : Future.failed();
    }

    /** The default config provider: the stand-in camera. */
    public static t1.b b(Context context) {
        return t1::new;
    }

    public static void d(Context context) {
        Future future = new Future();
        future.complete(new s1());
        instance = future;
    }

    public static void f() {
        instance = null;
        c = null;
    }

    /** A completable future that also runs listeners. */
    public static final class Future extends CompletableFuture<s1> implements ListenableFuture<s1> {
        static Future failed() {
            Future future = new Future();
            future.completeExceptionally(new IllegalStateException("CameraX is not initialized"));
            return future;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenComplete((value, error) -> executor.execute(listener));
        }
    }
}
