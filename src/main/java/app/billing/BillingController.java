/*
 * Coordinates a BillingManager connection with registered result callbacks. It installs a
 * ManagerHolder2 wrapping itself as the manager's connectionListener so that the purchase-update
 * and setup-failure handlers can reach back to it. It converts library Purchase objects into
 * PurchaseRecord pairs, sends acknowledgement requests for unacknowledged purchases, and maps
 * records to typed ProductKey values using a ProductCatalog2. pendingQueries is shared with
 * SkuDetailsCallback, which decrements it once per response and starts a purchase refresh when it
 * reaches zero.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

public class BillingController implements RequestCallbacks {

    public final BillingManager connection;
    /**
     * Starts at 2 and drops by one for each SKU-details response handled in SkuDetailsCallback.
     * The refresh runs when it reaches 0, so two responses are expected per cycle.
     */
    public int pendingQueries;
    /**
     * Receives onResult with purchase records from PurchasesUpdatedListener. It receives onSuccess
     * through notifyListeners after a failed update or a failed connection.
     */
    public List<ResultCallback> listeners;
    public List<ErrorCallback> pendingCallbacks;

    public BillingController(BillingManager connection) {
        this.connection = connection;
        // Must be set before any purchase update arrives. PurchasesUpdatedListener and
        // SetupFinishedListener cast connectionListener to ManagerHolder2 to find this controller.
        connection.connectionListener = new ManagerHolder2(this);
        pendingQueries = 2;
        listeners = new ArrayList();
        pendingCallbacks = new ArrayList();
    }

    /**
     * Calls onSuccess on every listener. The shown callers invoke it after a non-zero
     * purchase-update code, an empty update, or a failed setup.
     */
    public static void notifyListeners(BillingController controller)
    {
        for (RequestCallbacks.ResultCallback callback : controller.listeners) {
            callback.onSuccess();
        }

    }

    public static List toPurchaseRecords(BillingController controller, List<Purchase> purchases)
    {
        Objects.requireNonNull(controller);
        List<PurchaseRecord> verificationRequestList = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // Each record pairs the purchase JSON's productId with the value of purchase.a().
            // acknowledgePurchases stores that same value as the token.
            verificationRequestList.add(new PurchaseRecord(purchase.c.optString("productId"),purchase.a()));
        }
        return verificationRequestList;
    }

    public static void acknowledgePurchases(BillingController controller, List<Purchase> purchases)
    {
        Objects.requireNonNull(controller);
        // A null list is skipped silently, and nothing is sent.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // Missing fields default to state 1 and acknowledged=true, so a purchase with
                // incomplete JSON is left alone. A state of 4 counts as pending and is skipped.
                int purchaseState = purchase.c.optInt("purchaseState", 1);
                boolean notPending = purchaseState != 4;
                // Only purchased items that are not acknowledged yet
                if ((notPending ? 1 : 2) == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    String token = purchase.a();
                    if (token == null) {
                        // A null token throws out of the whole loop, so later purchases in the
                        // same list are not acknowledged either.
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        e.c.a.a.a params = new e.c.a.a.a(null);
                        params.a = token;
                        // Every branch below reports through this listener: either immediately
                        // with a fixed result, or later from the queued request.
                        PurchaseAcknowledger listener = new PurchaseAcknowledger(controller, purchase);
                        BillingManager manager = controller.connection;
                        manager.requireClient();
                        e.c.a.a.d_2 client = (e.c.a.a.d_2) manager.billingClient;
                        if (!client.a()) {
                            listener.a(e.c.a.a.u.l);
                        } else if (TextUtils.isEmpty(params.a)) {
                            e.h.b.d.g.l.b.f("BillingClient", "Please provide a valid purchase token.");
                            listener.a(e.c.a.a.u.i);
                        } else if (!client.k) {
                            listener.a(e.c.a.a.u.b);
                        } else if ((Future) client.c(new e.c.a.a.c0(client, params, listener), 30000L, new e.c.a.a.g0(listener)) == null) {
                            listener.a(client.e());
                        }
                    }
                }
            }

        }
    }

    /**
     * Drops a purchase, with a log line, if its SKU is missing from the catalog or maps to neither
     * ManagedProduct nor Subscription, so the result can be shorter than the input. Example:
     * records for one ManagedProduct SKU and one unknown SKU yield a single MANAGED_PRODUCT key,
     * and the log shows "null" for the unknown one.
     */
    public List<ProductKey> buildProductStates(ProductCatalog2 products2, Collection<PurchaseRecord> purchases) {
        Objects.requireNonNull(purchases, "Object can not be null");
        ArrayList<ProductKey> list = new ArrayList<>();
        for (PurchaseRecord purchase : purchases) {
            String sku = purchase.sku;
            String token = purchase.token;
            Product product = products2.findProduct(sku);
            ProductKey key;
            if (product instanceof ManagedProduct) {
                key = new ProductKey(sku, token, ProductKey.ProductType.MANAGED_PRODUCT);
            } else {
                if (!(product instanceof Subscription)) {
                    Log.e("ContentValues", "Found an invalid product. " + product);
                    continue;
                }
                key = new ProductKey(sku, token, ProductKey.ProductType.SUBSCRIPTION);
            }
            list.add(key);
        }
        return list;
    }

}
