/*
 * A read-only list of products, searched by SKU from the first entry onward, so the first entry
 * with a given SKU wins.
 */
package app.billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ProductCatalog2 {

    public List<Product> products;

    public ProductCatalog2(final List<Product> products) {
        Objects.requireNonNull(products, "Object can not be null");
        // Copies the list before wrapping it, so later changes to the caller's list do not show
        // through.
        this.products = Collections.unmodifiableList(new ArrayList<>(products));
    }

    public Product findProduct(final String sku) {
        for (final Product product : products) {
            if (product.sku.equals(sku)) {
                return product;
            }
        }
        // Null means no match. Callers then fail both instanceof checks and treat the SKU as
        // invalid.
        return null;
    }

}
