/*
 * Bundles a purchase's billing object, sku and callback, rejecting null for each. It also builds a
 * PendingPurchaseListener pointing back at this request and a Handler on the main looper, which
 * that listener uses to post its own removal from the billing client.
 */
package ads.billing;

import android.os.Handler;
import android.os.Looper;

import app.billing.BillingCallbacks;

import ui.screen.model.LoginListener;

import java.util.Objects;

public class PurchaseRequest {

    public final BillingCallbacks billing;
    public final String sku;
    public final LoginListener.Error callback;
    public final BillingCallbacks.ProductsListener listener;
    public final Handler handler;

    public PurchaseRequest(BillingCallbacks billing, String sku, LoginListener.Error callback) {
        Objects.requireNonNull(billing, "Object can not be null");
        Objects.requireNonNull(sku, "Object can not be null");
        Objects.requireNonNull(callback, "Object can not be null");
        this.billing = billing;
        this.sku = sku;
        this.callback = callback;

        this.listener = new PendingPurchaseListener(this);
        this.handler = new Handler(Looper.getMainLooper());
    }
}
