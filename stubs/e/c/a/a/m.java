// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** The getBuyIntent request with extra params; l and o are its plainer forms. */
public class m implements Callable<Bundle> {
    public final d_2 client;
    public final SkuDetails skuDetails;

    public m(d_2 client, int apiVersion, SkuDetails skuDetails, String skuType, f_2 params, Bundle extras) {
        this.client = client;
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        return buyIntent(client, skuDetails);
    }

    /** RESPONSE_CODE 0 with a BUY_INTENT for the SKU; the stand-in has no purchase screen behind it. */
    static Bundle buyIntent(d_2 client, SkuDetails skuDetails) {
        Intent intent = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", skuDetails.a());
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(client.e_4, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }
}
