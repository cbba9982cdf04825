/*
 * Immutable price details for one managed product, built by SkuDetailsCallback from SKU details
 * and stored in preferences as JSON.
 */
package app.billing;

import java.util.Objects;

public class ManagedProductDetails {

        public final String sku;
        public final String priceAndCurrency;
        public final String currencyCode;
        public final float price;

        /**
         * Throws NullPointerException for any null string. price is not checked and may be 0, for
         * example when the source JSON lacks a price.
         */
        public ManagedProductDetails(final String sku, final String priceAndCurrency, final String currencyCode, final float price) {
            Objects.requireNonNull(sku, "Object can not be null");
            Objects.requireNonNull(priceAndCurrency, "Object can not be null");
            Objects.requireNonNull(currencyCode, "Object can not be null");
            this.sku = sku;
            this.priceAndCurrency = priceAndCurrency;
            this.currencyCode = currencyCode;
            this.price = price;
        }

    }
