/*
 * Immutable holder, set once in the constructor, of the store fields that the details cache reads.
 */
package app.billing;

/** The fields of a store SkuDetails that the details cache uses. */
public class SkuDetails2 {

    public final String sku;
    public final String freeTrialPeriod;
    /**
     * Millionths of a currency unit, as in the store's SkuDetails: 4990000 means 4.99.
     */
    public final long priceAmountMicros;
    public final String price;
    public final String currencyCode;

    public SkuDetails2(String sku, String freeTrialPeriod, long priceAmountMicros, String price, String currencyCode) {
        this.sku = sku;
        this.freeTrialPeriod = freeTrialPeriod;
        this.priceAmountMicros = priceAmountMicros;
        this.price = price;
        this.currencyCode = currencyCode;
    }
}
