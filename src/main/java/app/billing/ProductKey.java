package app.billing;

import java.util.Objects;

/** A purchase to validate: SKU, token and kind. */
public class ProductKey {

    /** The order matters: RemoteValidator sends ordinal 0 as "subscription" and 1 as "product". */
    public enum ProductType {
        SUBSCRIPTION,
        MANAGED_PRODUCT
    }

    public final String sku;
    public final String token;
    public final ProductType type;

    public ProductKey(String sku, String token, ProductType type) {
        this.sku = sku;
        this.token = token;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ProductKey.class != o.getClass()) return false;
        ProductKey that = (ProductKey) o;
        return Objects.equals(sku, that.sku) && Objects.equals(token, that.token) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sku, token, type);
    }
}
