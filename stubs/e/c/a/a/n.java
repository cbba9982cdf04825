// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

/** The queryPurchases request. */
public class n implements Callable<Purchase.a> {
    public final d_2 client;
    public final String skuType;

    public n(d_2 client, String skuType) {
        this.client = client;
        this.skuType = skuType;
    }

    @Override
    public Purchase.a call() {
        return new Purchase.a(u.k, client.ownedPurchases(skuType));
    }
}
