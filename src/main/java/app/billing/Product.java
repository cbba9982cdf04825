/*
 * Base type for catalog entries: an immutable, non-null SKU plus a fallback price, subclassed by
 * ManagedProduct and looked up by SKU in ProductCatalog2.
 */
package app.billing;

import java.util.Objects;

public abstract class Product {

    public final String sku;

    public final float defaultPrice;

    public Product(final String sku, final float defaultPrice) {
        Objects.requireNonNull(sku, "Object can not be null");
        this.sku = sku;
        this.defaultPrice = defaultPrice;
    }

    @Override
    public String toString() {
        return "Product{sku: " + sku + ", defaultPrice:" + defaultPrice + "}";
    }

}
