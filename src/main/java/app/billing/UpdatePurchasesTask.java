/*
 * Rebuilds the controller's view of owned purchases. It queries in-app and subscription purchases,
 * converts them to records, and merges them with stored verified transactions into the product
 * map, preferring stored values. It then announces the change and sends keys for both the queried
 * records and every stored transaction through BillingClient.sendPurchases. Finally it
 * acknowledges the queried purchases. The callback must be a PurchasesLoadedCallback, since run
 * casts it.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class UpdatePurchasesTask implements Runnable {

    public final BillingController manager;
    public final RequestCallbacks.ManagerTag callback;

    public UpdatePurchasesTask(BillingController manager, RequestCallbacks.ManagerTag callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.d("ContentValues", "updatePurchasedProducts -> run ");
        // Reads field a of each query result; a null list from either query is skipped, so the
        // other still contributes.
        List<Purchase> inappResults = manager.connection.queryPurchases("inapp").a;
        List<Purchase> subscriptionResults = manager.connection.queryPurchases("subs").a;
        List<Purchase> purchases = new ArrayList<>();
        if (inappResults != null) {
            purchases.addAll(inappResults);
        }
        if (subscriptionResults != null) {
            purchases.addAll(subscriptionResults);
        }

        List<PurchaseRecord> entries = BillingController.toPurchaseRecords(manager, purchases);
        // The callback is cast to PurchasesLoadedCallback, so any other ManagerTag fails here with
        // ClassCastException; its manager supplies the storage, catalog and product map.
        PurchasesLoadedCallback handler = (PurchasesLoadedCallback) callback;
        List<TransactionStore.Transaction> storedPurchases =
                handler.manager.storage.loadTransactions();
        // Indexes stored transactions by key; with duplicate keys, the last one loaded wins.
        HashMap<String, TransactionStore.Transaction> verified = new HashMap<>();
        for (TransactionStore.Transaction p : storedPurchases) {
            verified.put(p.key, p);
        }
        BillingClient billingManager = handler.manager;
        // Records whose SKU is not in the catalog are skipped, and a stored transaction takes
        // precedence. SKU A stored with value V gives PurchasedProduct(A, V, true) even if the
        // queried token differs, while an unstored A keeps its own token with false.
        for (PurchaseRecord entry : entries) {
            Product product = billingManager.catalog.findProduct(entry.sku);
            if (product != null) {
                TransactionStore.Transaction stored = verified.get(product.sku);
                if (stored != null) {
                    billingManager.products.put(product.sku, new PurchasedProduct(product, stored.value, true));
                    continue;
                }
                billingManager.products.put(product.sku, new PurchasedProduct(product, entry.token, false));
            }
        }
        // Listeners hear of the updated map before validation is requested.
        billingManager.notifyPurchasesChanged();
        Set<ProductKey> keys = new HashSet<>();
        // Keys for the queried records come from buildProductStates on the controller behind
        // requestCallbacks.
        keys.addAll(((BillingController) handler.manager.requestCallbacks).buildProductStates(handler.manager.catalog, entries));

        // Previously verified purchases are sent again, typed by their catalog product
        ProductCatalog2 catalog = handler.manager.catalog;
        Collection<TransactionStore.Transaction> storedValues = verified.values();
        Objects.requireNonNull(storedValues, "Object can not be null");
        List<ProductKey> storedKeys = new ArrayList<>();
        for (TransactionStore.Transaction stored : storedValues) {
            String sku = stored.key;
            String token = stored.value;
            Product product = catalog.findProduct(sku);
            ProductKey key;
            // The catalog entry decides the key type. A product that is neither ManagedProduct nor
            // Subscription, including a SKU missing from the catalog, is logged and left out.
            if (product instanceof ManagedProduct) {
                key = new ProductKey(sku, token, ProductKey.ProductType.MANAGED_PRODUCT);
            } else {
                if (!(product instanceof Subscription)) {
                    Log.e("ContentValues", "Found an invalid product. " + product);
                    continue;
                }
                key = new ProductKey(sku, token, ProductKey.ProductType.SUBSCRIPTION);
            }
            storedKeys.add(key);
        }
        keys.addAll(storedKeys);
        // Keys from the query and from storage go out together, with the flag false.
        BillingClient.sendPurchases(handler.manager, keys, false);

        // The queried purchases are acknowledged last, after validation has been requested.
        BillingController.acknowledgePurchases(manager, purchases);
    }
}
