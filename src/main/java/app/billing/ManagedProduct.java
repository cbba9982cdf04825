package app.billing;

/**
 * The kind of product that buildProductStates and SkuDetailsCallback handle as a managed,
 * non-subscription item.
 */
public class ManagedProduct extends Product {

    protected ManagedProduct() {
        super(null, 0);
    }

    @Override
    public String toString() {
        return "ManagedProduct{sku: " + sku + ", defaultPrice:" + defaultPrice + "}";
    }

}
