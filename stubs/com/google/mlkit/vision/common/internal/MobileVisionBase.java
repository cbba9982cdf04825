/* Stand-in for ML Kit (on-device face detection), which is not served: a plain detector computed from the input bitmap,
 * under the names the face code uses (see README, "Stand-ins"). */
package com.google.mlkit.vision.common.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Base of the detectors: a(image) runs the detection on a background thread and returns its task. */
public abstract class MobileVisionBase<T> {
    private static final Executor WORKER = Executors.newCachedThreadPool();

    protected abstract T run(e.h.f.b.a.a image) throws Exception;

    public Task<T> a(e.h.f.b.a.a image) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try {
                source.setResult(run(image));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Releases the detector; the stand-in holds nothing of its own. */
    public void close() {
    }
}
