// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

import java.util.concurrent.Callable;

/** The acknowledgePurchase request: the stand-in store accepts it. */
public class c0 implements Callable<Void> {
    public final d_2 client;
    public final a params;
    public final b listener;

    public c0(d_2 client, a params, b listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.handler.post(() -> listener.a(u.k));
        return null;
    }
}
