/* Play services tasks under the short names the face and segmentation code use: thin classes that hand on to the
 * served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.b.d.k;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** The task implementation: d adds a success listener, c a failure listener, each run on the executor. */
public final class k0<T> extends j_2<T> {
    public k0(Task<T> task) {
        super(task);
    }

    public j_2<T> d(Executor executor, g_2 listener) {
        task.addOnSuccessListener(executor, listener::onSuccess);
        return this;
    }

    public j_2<T> c(Executor executor, f_2 listener) {
        task.addOnFailureListener(executor, listener::a);
        return this;
    }
}
