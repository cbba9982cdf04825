/*
 * Looks up an in-app product by SKU, first in a local copy of the product list and then through
 * the ProductLookup provider. A null SKU gives null, and a SKU that neither source knows raises
 * IllegalStateException.
 */
package inapp;

import ui.screen.model.InAppProduct;
import ui.screen.model.ProductLookup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InAppResolver {

    public final List<InAppProduct> products;

    public final ProductLookup provider;

    public InAppResolver(@Deprecated List<InAppProduct> products, ProductLookup provider) {
        super();
        this.products = new ArrayList<>(Objects.requireNonNull(products, "Object can not be null"));
        this.provider = Objects.requireNonNull(provider, "Object can not be null");
    }

    /**
     * A null SKU returns null without searching; any other value goes to lookupProduct.
     */
    public InAppProduct findProduct(CharSequence sku) {

        final InAppProduct ret;

        if (sku == null) {
            ret = null;
        }
        else {
            ret = this.lookupProduct(sku);
        }

        return ret;
    }

    private InAppProduct lookupProduct(final CharSequence sku)
    {
        InAppProduct ret = null;

        // Compares the string form of the SKU for exact equality, so a StringBuilder holding
        // "gold" matches a product whose sku is "gold"; the first match in list order wins.
        for(final InAppProduct product : this.products) {
            if (sku.toString().equals(product.sku))
            {
                ret = product;
                break;
            }
        }

        // The provider is asked only when the local list has no match, and a null answer from it
        // is treated as an error, not as "not found".
        if (ret == null && this.provider != null) {
            ret = this.provider.findProduct(sku.toString());
            if (ret == null) {
                throw new IllegalStateException("InApp provider returns null inApp for sku: " + sku);
            }
        }

        return ret;
    }
}
