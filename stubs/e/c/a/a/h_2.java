// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** PurchasesUpdatedListener. */
public interface h_2 {
    void a(g_2 result, List<Purchase> purchases);
}
