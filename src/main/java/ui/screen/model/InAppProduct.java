/*
 * Holds a purchasable item with sku, currency code, numeric price and display price string. The
 * three strings reject null with NullPointerException, while priceFloat is taken as given with no
 * range check.
 */
package ui.screen.model;

import java.util.Objects;

public class InAppProduct {

    public final String sku;
    public final String currencyCode;
    public final float priceFloat;
    public final String priceWithCurrencyToDisplay;

    public InAppProduct(String sku, String currencyCode, float priceFloat, String priceWithCurrencyToDisplay) {
        this.sku = Objects.requireNonNull(sku, "Object can not be null");
        this.currencyCode = Objects.requireNonNull(currencyCode, "Object can not be null");
        this.priceFloat = priceFloat;
        this.priceWithCurrencyToDisplay = Objects.requireNonNull(priceWithCurrencyToDisplay, "Object can not be null");
    }

    /**
     * Debug string that quotes every field, including the float price; for example, a price of
     * 1.99 prints as priceFloat='1.99'.
     */
    @Override
    public String toString() {
        return "InApp{" +
                "sku='" + sku + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", priceFloat='" + priceFloat + '\'' +
                ", priceWithCurrencyToDisplay='" + priceWithCurrencyToDisplay + '\'' +
                '}';
    }
}
