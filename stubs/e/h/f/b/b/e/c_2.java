/* Stand-in for ML Kit (on-device face detection), which is not served: a plain detector computed from the input bitmap,
 * under the names the face code uses (see README, "Stand-ins"). */
package e.h.f.b.b.e;

import java.util.concurrent.Executor;

/** The face detector component: a makes the detector engine for some options, b selects its executor. */
public final class c_2 {
    public final Engines a = new Engines();
    public final Executor b = Runnable::run;

    /** Makes engines. */
    public static final class Engines {
        public Object b(e.h.f.b.b.c_2 options) {
            return new g_2(options);
        }
    }
}
