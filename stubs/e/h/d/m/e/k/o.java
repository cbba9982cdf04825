// Stand-in for Firebase Crashlytics (not served), under the short names the code uses: it keeps the user id it is
// given; no crash service here.
package e.h.d.m.e.k;

import java.util.concurrent.Callable;

/** Writes the user metadata for the crash reports. */
public class o implements Callable<Void> {
    public final v controller;
    public final a1 metadata;

    public o(v controller, a1 metadata) {
        this.controller = controller;
        this.metadata = metadata;
    }

    @Override
    public Void call() {
        controller.persistedUserId = metadata.userId;
        return null;
    }
}
