// Stand-in for Firebase Crashlytics (short names as the code uses them; not served): it keeps the user id; nothing is sent.
package e.h.d.m.e.k;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The controller: l_2 = the user metadata, m = its background worker. */
public class v {
    public final a1 l_2 = new a1();
    public final Worker m = new Worker();
    /** The user id written with the crash reports. */
    public volatile String userId;

    public static class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void b(Runnable task) {
            executor.execute(task);
        }
    }
}
