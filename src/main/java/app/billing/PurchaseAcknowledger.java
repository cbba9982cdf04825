/*
 * Acts as the callback for a purchase acknowledgement. When result.a is nonzero, it builds an
 * IllegalStateException that names that code and the purchase's productId, then passes it to each
 * of the controller's pending error callbacks. A zero code does nothing.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

public class PurchaseAcknowledger implements e.c.a.a.b {

    public final BillingController manager;
    public final Purchase purchase;

    public PurchaseAcknowledger(BillingController manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void a(e.c.a.a.g_2 result) {
        if (result.a != 0) {
            String message = "Failed to acknowledge purchase " +
                    "responseCode: " + result.a + " sku: " + purchase.c.optString("productId");
            IllegalStateException error = new IllegalStateException(message);
            for (RequestCallbacks.ErrorCallback listener : manager.pendingCallbacks) {
                listener.onError(error);
            }
        }
    }
}
