package app.billing;

/** Tags the SKU-details replies with the billing client whose details cache they fill. */
public class ProductHolder implements RequestCallbacks.ProductTag {

    public final BillingClient repository;

    public ProductHolder(BillingClient repository) {
        this.repository = repository;
    }
}
