package ads.billing;

import android.app.Activity;

import app.billing.BillingCallbacks;
import app.billing.BillingClient;
import app.billing.BillingController;
import app.billing.Product;
import app.billing.RetryPurchaseTask;
import app.billing.Subscription;
import app.di.AppComponents;
import app.gifts.Gift;
import app.gifts.GiftStore;
import app.screen.setup.NoOpReporter;
import ui.screen.model.LoginListener;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The purchase flow.
 */
public class PurchaseFlow implements LoginListener {

    /**
     * Grants the dynamic screen gift, then handles the result.
     *
     * @param result The result.
     */
    @Override
    public void onResult(LoginListener.Result result) {
        // This runs before the gift is granted. A null listener or one that is not a NoOpReporter
        // throws here, and no gift is added.
        Objects.requireNonNull((NoOpReporter) this.listener);
        // The gift is stored before the result is handled.
        AppComponents components = AppComponents.instance;
        ((GiftStore) components.giftStore.getValue()).addGift(Gift.GiftFromSolleVik);
        result.execute();
    }

    /**
     * Starts the purchase of the given sku.
     *
     * @param activity The activity
     * @param sku The stock keeping unit.
     * @param listener The listener
     */
    @Override
    public void startLogin(
            Activity activity,
            String sku,
            LoginListener.Error listener) {
        final PurchaseRequest request = new PurchaseRequest(this.billing, sku, listener);
        BillingCallbacks.ProductsListener requestListener = request.listener;
        BillingClient manager = (BillingClient) request.billing;
        // This keeps the request's listener from appearing twice in the manager's list.
        if (!manager.productsListeners.contains(requestListener)) {
            manager.productsListeners.add(requestListener);
        }
        BillingClient purchaseManager = (BillingClient) request.billing;
        String requestSku = request.sku;
        // activity and sku must be non-null; a null throws NullPointerException with this message.
        Objects.requireNonNull(activity, "Object can not be null");
        Objects.requireNonNull(requestSku, "Object can not be null");
        if (!purchaseManager.ready) {
            // Billing is not ready yet: try again later.
            purchaseManager.handler.postDelayed(new RetryPurchaseTask(purchaseManager, requestSku), 3500L);
        } else {
            Product product = purchaseManager.catalog.findProduct(requestSku);
            if (product == null) {
                // An unknown sku fails here, after the listener has already been registered.
                throw new IllegalStateException("No products found for sku: " + requestSku);
            }
            BillingController client = (BillingController) purchaseManager.requestCallbacks;
            // Only a Subscription is queried as "subs"; every other product is queried as "inapp".
            // The query carries this single sku.
            String skuType = product instanceof Subscription ? "subs" : "inapp";
            ArrayList<String> skus = new ArrayList<>();
            skus.add(product.sku);
            e.c.a.a.i_2.a builder = e.c.a.a.i_2.a();
            builder.b(skus);
            builder.a = skuType;
            e.c.a.a.i_2 query = builder.a();
            app.billing.PurchaseFlow task = new app.billing.PurchaseFlow(client, product, activity, query);
            // The launch is handed to the client's connection rather than run in this method.
            client.connection.startConnection(task);
        }
    }

    /**
     * The billing.
     */
    public final BillingCallbacks billing;

    /**
     * The purchase delegate.
     */
    public final PurchaseDelegate listener;

    /**
     * @param callbacks The billing callbacks
     * @param listener The listener.
     */
    public PurchaseFlow(BillingCallbacks callbacks, PurchaseDelegate listener) {
        this.billing = callbacks;
        this.listener = listener;
    }

}
