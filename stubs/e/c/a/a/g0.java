// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

/** Reports a timed-out acknowledgePurchase. */
public class g0 implements Runnable {
    public final b listener;

    public g0(b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(u.m);
    }
}
