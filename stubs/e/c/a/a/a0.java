// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

/** Reports a timed-out querySkuDetails. */
public class a0 implements Runnable {
    public final j_2 listener;

    public a0(j_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(u.m, null);
    }
}
