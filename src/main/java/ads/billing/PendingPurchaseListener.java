package ads.billing;

import app.action.handler.BuyCompletedListener;

import app.billing.BillingCallbacks;
import app.billing.BillingClient;
import app.billing.PurchasedProduct;

import java.util.List;

public class PendingPurchaseListener implements BillingCallbacks.ProductsListener{

    public final PurchaseRequest holder;

    public PendingPurchaseListener(PurchaseRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onProducts(List<PurchasedProduct> purchases) {

    }

    /**
     * Each result ends the pending purchase. The listener then removes itself as a task posted to
     * the main-thread handler, which runs after this callback returns.
     */
    @Override
    public void onSubscriptionChecked(boolean hasSubscription) {
        // Without a subscription, holder.callback must be a BuyCompletedListener; otherwise this
        // throws ClassCastException and the removal is never posted.
        if (hasSubscription) {
            holder.callback.execute();
        } else {
            ((BuyCompletedListener) holder.callback).handler.uiController.setLoading(false);
        }
        // unregister the listener on the main thread.
        holder.handler.post(new Runnable() {
            @Override
            public void run() {
                ((BillingClient) holder.billing).productsListeners.remove(holder.listener);
            }
        });
    }
}
