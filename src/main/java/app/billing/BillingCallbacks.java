package app.billing;

import java.util.List;

/**
 * The public billing API: listeners hear the purchased products and the purchase events.
 */
public interface BillingCallbacks {

    interface ProductsListener {
        void onProducts(List<PurchasedProduct> products);

        void onSubscriptionChecked(boolean hasSubscription);
    }

    interface StateListener {
        void onError(Throwable throwable);

        void onPurchase(String sku, String orderId, boolean canceled, boolean ongoing);

        void onReady();
    }
}
