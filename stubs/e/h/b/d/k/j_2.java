/* Play services tasks under the short names the face and segmentation code use: thin classes that hand on to the
 * served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.b.d.k;

import com.google.android.gms.tasks.Task;

/** Task: wraps the library's task. */
public abstract class j_2<T> {
    public final Task<T> task;

    protected j_2(Task<T> task) {
        this.task = task;
    }
}
