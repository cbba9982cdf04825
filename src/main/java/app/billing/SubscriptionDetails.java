/*
 * Immutable record of one subscription's store details, as ProductDetailsCache rebuilds it from
 * saved JSON.
 */
package app.billing;

/** Store details of a subscription; price is in currency units. */
public class SubscriptionDetails {

    public final String sku;
    /**
     * Comes from the saved JSON key free_trial, read as an int.
     */
    public final int freeTrialDays;
    public final String priceAndCurrency;
    public final String currencyCode;
    public final float price;

    public SubscriptionDetails(String sku, int freeTrialDays, String priceAndCurrency, String currencyCode, float price) {
        this.sku = sku;
        this.freeTrialDays = freeTrialDays;
        this.priceAndCurrency = priceAndCurrency;
        this.currencyCode = currencyCode;
        this.price = price;
    }
}
