/*
 * Returns a future built on the state held in static fields of s1, and starts initialization when
 * needed. Under the s1.a lock, a pending or successfully completed future is reused and one that
 * finished with an error is discarded. If no configuration provider was installed, one is looked
 * up from the context and installed, and then initialization is started again. The future is
 * finally wrapped so a result object is notified on an executor when it completes.
 */
package app.camera;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import d.e.b.s1;
import d.e.b.t1;

import kotlin.jvm.functions.Function0;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Lambda;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraXInitializer extends Lambda implements Function0 {

    public final Context context;

    public CameraXInitializer(final Context context) {
        super(0);
        this.context = context;
    }

    public final Object invoke() {
        Context appContext = this.context;
        Objects.requireNonNull(appContext);
        MediaSessionCompat.q(appContext, "Context must not be null.");
        ListenableFuture instanceFuture;
        // The whole check-and-restart runs under s1.a, so two callers of this method cannot both
        // start initialization.
        synchronized (s1.a) {
            // This is recorded before s1.c() is called, so the branch below knows whether a
            // provider had already been installed.
            boolean configured = s1.c != null;
            instanceFuture = s1.c();
            if (instanceFuture.isDone()) {
                // Calling get() on a done future does not block; it only rethrows a stored
                // failure, which sends control to the discard path.
                try {
                    instanceFuture.get();
                } catch (InterruptedException ex) {
                    throw new RuntimeException("Unexpected thread interrupt. Should not be possible since future is already complete.",
                            ex);
                } catch (ExecutionException ex) {
                    // A failed initialization is discarded and started again below
                    s1.f();
                    instanceFuture = null;
                }
            }
            if (instanceFuture == null) {
                // A provider is looked up only when none was installed beforehand, and a null
                // lookup result ends the call with IllegalStateException.
                if (!configured) {
                    t1.b configProvider = s1.b(appContext);
                    if (configProvider == null) {
                        throw new IllegalStateException("CameraX is not configured properly. The most likely cause is you did not include a default implementation in your build such as 'camera-camera2'.");
                    }
                    MediaSessionCompat.t(s1.c == null,
                            "CameraX has already been configured. To use a different configuration, shutdown() must be called.");
                    s1.c = configProvider;
                }
                s1.d(appContext);
                instanceFuture = s1.c();
            }
        }
        // The method returns c_2, not instanceFuture. c_2 is built from instanceFuture and an f_2
        // around d.e.c.a.a, and is registered to run on the M() executor once instanceFuture
        // completes.
        d.e.c.a transform = d.e.c.a.a;
        Executor executor = MediaSessionCompat.M();
        d.e.b.d3.c2.d.f_2 function = new d.e.b.d3.c2.d.f_2(transform);
        d.e.b.d3.c2.d.c_2 result = new d.e.b.d3.c2.d.c_2<>(function, instanceFuture);
        instanceFuture.addListener(result, executor);
        return result;
    }

}
