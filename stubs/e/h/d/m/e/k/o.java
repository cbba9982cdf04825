// Stand-in for Firebase Crashlytics (short names as the code uses them; not served): it keeps the user id; nothing is sent.
package e.h.d.m.e.k;

/** Writes the user metadata into the controller. */
public class o implements Runnable {
    public final v controller;
    public final a1 metadata;

    public o(v controller, a1 metadata) {
        this.controller = controller;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        controller.userId = metadata.userId;
    }
}
