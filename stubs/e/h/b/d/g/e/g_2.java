// Stand-in for Firebase Analytics' measurement client (short name as the code uses it): it keeps the user id.
package e.h.b.d.g.e;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class g_2 {
    /** The client's worker. */
    public final Executor e_4 = Executors.newSingleThreadExecutor();
    public volatile String userId;
}
