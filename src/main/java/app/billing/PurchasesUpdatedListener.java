/*
 * Receives purchase-update results from the billing client and passes them to the
 * BillingController reached through the manager's connectionListener.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchasesUpdatedListener implements e.c.a.a.h_2 {

    public final BillingManager manager;

    public PurchasesUpdatedListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(e.c.a.a.g_2 result, List<Purchase> purchases) {
        // Updates that arrive before a controller is attached are dropped, acknowledgement
        // included.
        if (manager.connectionListener == null)
            return;
        int code = result.a;
        BillingController controller = ((ManagerHolder2)manager.connectionListener).controller;
        Log.d("ContentValues", "onPurchasesUpdated ");
        // Acknowledgement runs before the result code is checked, so unacknowledged purchases in
        // the update are still handled when the code is an error.
        BillingController.acknowledgePurchases(controller, purchases);
        // A non-zero code, a null list and an empty list all take the notifyListeners path.
        if (code == 0 && purchases != null && !purchases.isEmpty()) {
            Log.d("ContentValues", "onPurchasesUpdated " + purchases.toString());
            List<PurchaseRecord> purchases2 = BillingController.toPurchaseRecords(controller, purchases);
            for (RequestCallbacks.ResultCallback callback : controller.listeners) {
                callback.onResult(purchases2);
            }
        } else {
            Log.e("ContentValues", "Error while purchasing. Response code: " + code);
            BillingController.notifyListeners(controller);
        }
    }

}
