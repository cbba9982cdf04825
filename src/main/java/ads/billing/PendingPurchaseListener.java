package ads.billing;

import app.action.handler.ActionHandler;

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
        // Requires holder.callback to be an ActionHandler; otherwise this throws
        // ClassCastException and the removal is never posted.
        if (hasSubscription) {
            ((ActionHandler) holder.callback).handle();
        } else {
            ((ActionHandler) holder.callback).state.progress.setLoading(false);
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
