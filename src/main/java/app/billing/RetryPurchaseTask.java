package app.billing;

/**
 * Runs while a purchase waits for billing to be ready: it waits again until the client is ready,
 * then tells the products listeners whether a subscription is owned, which ends the pending
 * purchase so it can be started again.
 */
public class RetryPurchaseTask implements Runnable {

    public final BillingClient client;
    public final String sku;

    public RetryPurchaseTask(BillingClient client, String sku) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public void run() {
        if (!client.ready) {
            client.handler.postDelayed(this, 3500L);
            return;
        }
        boolean hasSubscription = client.hasSubscription();
        for (BillingCallbacks.ProductsListener listener : new java.util.ArrayList<>(client.productsListeners)) {
            listener.onSubscriptionChecked(hasSubscription);
        }
    }
}
