/*
 * Wires itself into the billing controller and the validator during construction, then works
 * through callbacks. A purchase result tells the state listeners of each purchase and sends the
 * purchases' product states to the validator, while an onSuccess call makes the validator verify
 * an empty set. The validator's update replaces products with the verified entries that the
 * catalog knows. It then gives the products listeners the list and whether a subscription is
 * owned, and state listeners hear onReady only after the first update. Construction also starts
 * the store connection with a query for the catalog's subscription and in-app SKUs.
 */
package app.billing;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The billing client: loads the store prices, refreshes the owned purchases, has them validated
 * and keeps the verified ones in products, telling the products listeners of each change.
 */
public class BillingClient implements BillingCallbacks {

    public final SharedPreferences preferences;
    public final RequestCallbacks requestCallbacks;
    public final ProductCatalog2 catalog;
    public final RemoteValidator validator;
    public final ProductDetailsCache detailsCache;
    public final TransactionRepository storage;
    public final boolean debug;
    /**
     * Both listener lists are iterated through copies below, so a listener may add or remove
     * listeners during a callback without a ConcurrentModificationException.
     */
    public final List<ProductsListener> productsListeners = new ArrayList<>();
    public final List<StateListener> stateListeners = new ArrayList<>();
    /** The owned products by SKU. */
    public final Map<String, PurchasedProduct> products = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * False until the first validator update sets it; nothing here resets it, which limits onReady
     * to one delivery.
     */
    public boolean ready;

    public BillingClient(SharedPreferences preferences, RequestCallbacks requestCallbacks, ProductCatalog2 catalog,
            RemoteValidator validator, ProductDetailsCache detailsCache, TransactionRepository storage, boolean debug) {
        this.preferences = preferences;
        this.requestCallbacks = requestCallbacks;
        this.catalog = catalog;
        this.validator = validator;
        this.detailsCache = detailsCache;
        this.storage = storage;
        this.debug = debug;
        // requestCallbacks must be a BillingController; anything else throws ClassCastException
        // here, before any callback is registered.
        final BillingController controller = (BillingController) requestCallbacks;
        controller.listeners.add(new RequestCallbacks.ResultCallback() {
            @Override
            public void onSuccess() {
                // Nothing was bought (failure or cancellation): report the stored state again.
                validator.verify(new HashSet<>(), false);
            }

            @Override
            public void onResult(List<PurchaseRecord> purchases) {
                // Each purchase reaches the state listeners with its token in the orderId slot and
                // canceled and ongoing both false. The whole batch is then turned into product
                // keys, deduplicated by the HashSet, and sent for verification with restore false.
                for (PurchaseRecord purchase : purchases) {
                    for (StateListener listener : new ArrayList<>(stateListeners)) {
                        listener.onPurchase(purchase.sku, purchase.token, false, false);
                    }
                }
                sendPurchases(BillingClient.this, new HashSet<>(controller.buildProductStates(catalog, purchases)), false);
            }
        });
        controller.pendingCallbacks.add(new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(Throwable throwable) {
                for (StateListener listener : new ArrayList<>(stateListeners)) {
                    listener.onError(throwable);
                }
            }
        });
        validator.listeners.add(new PurchaseUpdates.PurchaseUpdateCallback() {
            @Override
            public void onPurchaseUpdate(List<PurchaseUpdates.PurchaseEntry> entries, boolean restore) {
                // Clearing first means products holds only what this update lists. An unverified
                // entry, or one whose SKU the catalog does not find, is dropped, and the map key
                // is the catalog product's sku.
                products.clear();
                for (PurchaseUpdates.PurchaseEntry entry : entries) {
                    Product product = catalog.findProduct(entry.sku);
                    if (entry.verified && product != null) {
                        products.put(product.sku, new PurchasedProduct(product, entry.token, true));
                    }
                }
                // wasReady is read before the flag is set, so onReady fires only on the first
                // update, after the listeners already have the products and the subscription flag.
                boolean wasReady = ready;
                ready = true;
                notifyPurchasesChanged();
                boolean hasSubscription = hasSubscription();
                for (ProductsListener listener : new ArrayList<>(productsListeners)) {
                    listener.onSubscriptionChecked(hasSubscription);
                }
                if (!wasReady) {
                    for (StateListener listener : new ArrayList<>(stateListeners)) {
                        listener.onReady();
                    }
                }
            }
        });
        // Subscription instances go to the subs list and every other product to the in-app list;
        // the task queries both once the connection starts.
        List<String> subsSkus = new ArrayList<>();
        List<String> inAppSkus = new ArrayList<>();
        for (Product product : catalog.products) {
            (product instanceof Subscription ? subsSkus : inAppSkus).add(product.sku);
        }
        controller.connection.startConnection(new SkuQueryTask(controller, subsSkus, new ProductHolder(this), inAppSkus));
    }

    /**
     * A listener already present (by equals) is ignored, so registering it twice does not double
     * its callbacks.
     */
    public void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    /**
     * True as soon as any owned product is a Subscription; false for an empty map, as before the
     * first update.
     */
    public boolean hasSubscription() {
        for (PurchasedProduct purchased : products.values()) {
            if (purchased.product instanceof Subscription) {
                return true;
            }
        }
        return false;
    }

    public void notifyPurchasesChanged() {
        // One snapshot is built and shared by all listeners, so later changes to products do not
        // alter a list a listener already holds.
        List<PurchasedProduct> owned = new ArrayList<>(products.values());
        for (ProductsListener listener : new ArrayList<>(productsListeners)) {
            listener.onProducts(owned);
        }
    }

    /** Has the validator check these purchases; restore marks a restore of earlier purchases. */
    public static void sendPurchases(BillingClient client, Set<ProductKey> keys, boolean restore) {
        client.validator.verify(keys, restore);
    }
}
