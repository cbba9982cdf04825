// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The querySkuDetails request. The stand-in store has no price list: it offers every SKU it is
 * asked for, of the type asked, at one plain price (0.99 EUR, no free trial).
 */
public class z implements Callable<Void> {
    public final d_2 client;
    public final String skuType;
    public final List<String> skus;
    public final j_2 listener;

    public z(d_2 client, String skuType, List<String> skus, Object unused, j_2 listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", skuType);
            json.put("price", "0.99 EUR");
            json.put("price_amount_micros", 990000L);
            json.put("price_currency_code", "EUR");
            json.put("packageName", client.e_4.getPackageName());
            details.add(new SkuDetails(json.toString()));
        }
        client.handler.post(() -> listener.a(u.k, details));
        return null;
    }
}
