// Stand-in for Firebase Crashlytics (not served), under the short names the code uses: it keeps the user id it is
// given; no crash service here.
package e.h.d.m.e.k;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** CrashlyticsController: l_2 = user metadata, m = its background worker. */
public class v {
    public final a1 l_2 = new a1();
    public final Worker m = new Worker();
    /** The user id as last written for the crash reports. */
    public volatile String persistedUserId;

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        /** submit. */
        public <T> Future<T> b(Callable<T> task) {
            return executor.submit(task);
        }
    }
}
