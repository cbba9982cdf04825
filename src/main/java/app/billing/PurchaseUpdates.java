/*
 * Defines a validation request, verify, and a separate callback that hands back one PurchaseEntry
 * per checked purchase, each marked verified or not. The request and the callback both carry the
 * restore flag.
 */
package app.billing;

import java.util.Collection;

/** Validates purchases and reports which of them are verified. */
public interface PurchaseUpdates {

    void verify(Collection<ProductKey> keys, boolean restore);

    interface PurchaseUpdateCallback {
        void onPurchaseUpdate(java.util.List<PurchaseEntry> entries, boolean restore);
    }

    class PurchaseEntry {
        public final String sku;
        public final String token;
        public final boolean verified;

        public PurchaseEntry(String sku, String token, boolean verified) {
            this.sku = sku;
            this.token = token;
            this.verified = verified;
        }
    }
}
