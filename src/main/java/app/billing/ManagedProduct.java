/*
 * A concrete Product subtype that BillingController and SkuDetailsCallback tell apart from
 * Subscription with instanceof to choose the managed-product path.
 */
package app.billing;

public class ManagedProduct extends Product {

    public ManagedProduct(String sku, float defaultPrice) {
        super(sku, defaultPrice);
    }

    @Override
    public String toString() {
        return "ManagedProduct{sku: " + sku + ", defaultPrice:" + defaultPrice + "}";
    }

}
