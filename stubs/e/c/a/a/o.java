// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** The plain getBuyIntent request. */
public class o implements Callable<Bundle> {
    public final d_2 client;
    public final SkuDetails skuDetails;

    public o(d_2 client, SkuDetails skuDetails, String skuType) {
        this.client = client;
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        return m.buyIntent(client, skuDetails);
    }
}
