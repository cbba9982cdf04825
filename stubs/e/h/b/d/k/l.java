/* Play services tasks under the short names the face and segmentation code use: thin classes that hand on to the
 * served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.b.d.k;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** TaskExecutors: a runs on the main thread. */
public final class l {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private l() {
    }
}
