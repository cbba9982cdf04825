/* Play services tasks under the short names the code uses: thin classes that hand on to the served
 * com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.b.d.k;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Task: wraps the library's task. l = isSuccessful, g = continueWithTask, m = onSuccessTask, b = addOnCompleteListener. */
public class j_2<T> {
    public final Task<T> task;

    public j_2(Task<T> task) {
        this.task = task;
    }

    public boolean l() {
        return task.isSuccessful();
    }

    public <R> j_2<R> g(Executor executor, Continuation<T, Task<R>> continuation) {
        return new j_2<>(task.continueWithTask(executor, continuation));
    }

    public <R> j_2<R> m(SuccessContinuation<T, R> continuation) {
        return new j_2<>(task.onSuccessTask(continuation));
    }

    public j_2<T> b(e_2 listener) {
        task.addOnCompleteListener(done -> listener.a(new j_2<>(done)));
        return this;
    }
}
