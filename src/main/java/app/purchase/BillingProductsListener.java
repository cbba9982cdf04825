/*
 * Relays billing product updates to the listeners of FullVersionStatusImpl so they can check the
 * full version again. The product list itself is never read.
 */
package app.purchase;

import app.billing.BillingCallbacks;
import app.billing.PurchasedProduct;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BillingProductsListener implements BillingCallbacks.ProductsListener {
    public final FullVersionStatusImpl purchaseStatus;

    public BillingProductsListener(FullVersionStatusImpl purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    /**
     * Subscription checks are ignored; only product updates notify the listeners.
     */
    @Override
    public void onSubscriptionChecked(boolean hasSubscription) {
    }

    @Override
    public void onProducts(List<PurchasedProduct> products) {
        Intrinsics.checkNotNullParameter(products, "products");

        for (FullVersionStatus.Listener listener : purchaseStatus.listeners) {
            listener.onChanged();
        }
    }
}
