package ui.screen.model;

/**
 * In-app product with a free-trial day count and a display period string. It inherits the parent's
 * null checks on sku, currency code and display price.
 */
public class SubscriptionProduct extends InAppProduct {

    public final int trialDays;
    public final String period;

    public SubscriptionProduct(final String sku,
                               final String currencyCode,
                               final float priceFloat,
                               final String priceWithCurrencyToDisplay,
                               final int trialDays,
                               final String period) {
        super(sku, currencyCode, priceFloat, priceWithCurrencyToDisplay);
        // trialDays and period are not checked, so zero, negative or null values are stored as
        // given.
        this.trialDays = trialDays;
        this.period = period;
    }

    /**
     * Unlike the parent's string, trialDays is printed without quotes, and the string ends with a
     * space after the closing brace.
     */
    @Override
    public String toString() {
        return "SubscriptionInApp{" +
                "sku='" + sku + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", priceFloat='" + priceFloat + '\'' +
                ", priceWithCurrencyToDisplay='" + priceWithCurrencyToDisplay + '\'' +
                ", numberDaysFreeTrial=" + trialDays +
                ", subscriptionPeriodToDisplay='" + period + '\'' +
                "} ";
    }
}
