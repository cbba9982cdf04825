/*
 * Decides whether the full version is unlocked from two sources, gifts and purchased
 * subscriptions, and notifies its listeners when either source changes. The constructor hooks a
 * BillingProductsListener into the billing client and a FullVersionGiftListener into the gift
 * store. Both walk listeners and call onChanged, after which hasFullVersion reads both sources
 * afresh.
 */
package app.purchase;

import app.billing.BillingCallbacks;
import app.billing.BillingClient;
import app.billing.PurchasedProduct;
import app.billing.Subscription;

import app.gifts.GiftStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class FullVersionStatusImpl implements FullVersionStatus {
    public final ArrayList<Listener> listeners;
    public final BillingCallbacks billingManager;
    public final GiftStore fullVersionGiftManager;

    public FullVersionStatusImpl(final BillingCallbacks billingManager,
            final GiftStore fullVersionGiftManager) {
        super();
        Intrinsics.checkNotNullParameter(billingManager, "billingManager");
        Intrinsics.checkNotNullParameter(fullVersionGiftManager, "fullVersionGiftManager");
        this.billingManager = billingManager;
        this.fullVersionGiftManager = fullVersionGiftManager;
        listeners = new ArrayList<>();
        BillingProductsListener productsListener = new BillingProductsListener(this);
        // The billing manager must be a BillingClient, or this cast throws ClassCastException;
        // hasFullVersion relies on the same cast.
        BillingClient billingClient = (BillingClient) billingManager;
        if (!billingClient.productsListeners.contains(productsListener)) {
            billingClient.productsListeners.add(productsListener);
        }
        fullVersionGiftManager.addListener(new FullVersionGiftListener(this));
    }

    @Override
    public boolean hasFullVersion() {
        // Any gift unlocks the full version without looking at billing.
        if (!fullVersionGiftManager.getGifts().isEmpty()) {
            return true;
        }
        BillingClient billingClient = (BillingClient) billingManager;
        // A purchased subscription also grants the full version
        for (Iterator iterator = new ArrayList<>(billingClient.products.values()).iterator(); iterator.hasNext();) {
            PurchasedProduct purchasedProduct = (PurchasedProduct) iterator.next();
            if (purchasedProduct.product instanceof Subscription) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Duplicates are skipped, so each listener gets one onChanged per change.
        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        listeners.remove(listener);
    }
}
