// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/** The receiver of "com.android.vending.billing.PURCHASES_UPDATED": b_3 = registered, c = its manager. */
public class y extends BroadcastReceiver {
    public boolean b_3;
    public final x c;
    public final h_2 listener;

    public y(x manager, h_2 listener) {
        this.c = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        g_2.a builder = g_2.a();
        builder.a = e.h.b.d.g.l.b.a(intent.getExtras(), "BillingBroadcastManager");
        listener.a(builder.a(), purchasesOf(intent.getExtras()));
    }

    /** Purchases in a reply: INAPP_PURCHASE_DATA_LIST with INAPP_DATA_SIGNATURE_LIST; null when there are none. */
    static List<Purchase> purchasesOf(Bundle extras) {
        if (extras == null || extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST") == null) {
            return null;
        }
        ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        List<Purchase> purchases = new ArrayList<>();
        for (int index = 0; index < data.size(); index++) {
            try {
                purchases.add(new Purchase(data.get(index), signatures == null ? "" : signatures.get(index)));
            } catch (JSONException e) {
                return null;
            }
        }
        return purchases;
    }
}
