/*
 * Resolves a sku to a display product for the UI's ProductLookup. findProduct scans the billing
 * client's catalog for the first product with that sku. A managed product becomes an InAppProduct,
 * and a subscription with a recognised duration becomes a SubscriptionProduct labelled with a
 * localized period string. Prices come from the details cache when it holds an entry for the sku,
 * otherwise from the catalog's default price tagged as EUR. Unknown skus, unsupported product
 * types and unrecognised durations all yield a placeholder priced 0 with dashes.
 */
package ads.billing;

import android.content.Context;

import app.billing.BillingCallbacks;
import app.billing.BillingClient;
import app.billing.ManagedProduct;
import app.billing.ManagedProductDetails;
import app.billing.Product;
import app.billing.ProductDetailsCache;
import app.billing.Subscription;
import app.billing.SubscriptionDetails;

import java.util.Objects;

import ui.screen.model.InAppProduct;
import ui.screen.model.ProductLookup;
import ui.screen.model.SubscriptionProduct;

/**
 * Translates a {@link Product} to an {@link InAppProduct}.
 */
public class SkuDetailsProvider implements ProductLookup {

    /**
     * Holds getApplicationContext() of the constructor argument, not the context that was passed,
     * and is used only for getString.
     */
    public final Context appContext;
    /**
     * Declared as the interface, but findProduct casts it to BillingClient, so any other
     * implementation throws ClassCastException on the first lookup.
     */
    public final BillingCallbacks billing;

    public SkuDetailsProvider(Context appContext, BillingCallbacks billing) {
        Objects.requireNonNull(appContext, "Object can not be null");
        Objects.requireNonNull(billing, "Object can not be null");
        this.appContext = appContext.getApplicationContext();
        this.billing = billing;
    }

    @Override
    public InAppProduct findProduct(String sku) {
        // Linear scan that uses only the first product whose sku matches. A null sku never matches
        // and ends at the placeholder carrying a null sku.
        for (Product product : ((BillingClient) billing).catalog.products){
            if (product.sku.equals(sku)){
                if (product instanceof ManagedProduct){
                    ManagedProduct managedProduct = (ManagedProduct) product;
                    ProductDetailsCache detailsCache = (ProductDetailsCache) ((BillingClient) billing).detailsCache;
                    ManagedProductDetails managedDetails = null;
                    // The cache lookup is also first-match by sku; an empty list simply leaves
                    // managedDetails null.
                    for (ManagedProductDetails details : detailsCache.managedProductDetails) {
                        if (details.sku.equals(managedProduct.sku)) {
                            managedDetails = details;
                            break;
                        }
                    }
                    if (managedDetails == null){
                        // no detail in cache, create fake ones from the catalog product.
                        Product catalogProduct = detailsCache.catalog.findProduct(managedProduct.sku);
                        // Throws IllegalStateException when the cache's catalog has no managed
                        // product for this sku, including when findProduct returns null, since
                        // null is never an instance.
                        if (!(catalogProduct instanceof ManagedProduct)) {
                            throw new IllegalStateException(
                                    "No managed details found for this sku : " + managedProduct.sku);
                        }
                        ManagedProduct catalogManagedProduct = (ManagedProduct) catalogProduct;
                        // With a catalog defaultPrice of 4.99, this yields priceAndCurrency "4.99
                        // EUR", currency "EUR" and price 4.99; the text uses Java's string
                        // conversion of the number.
                        managedDetails = new ManagedProductDetails(
                                managedProduct.sku,
                                catalogManagedProduct.defaultPrice + " EUR",
                                "EUR",
                                catalogManagedProduct.defaultPrice);
                    }
                    // InAppProduct takes sku, currency code, price and the combined price text in
                    // that order, the same order placeholderProduct uses.
                    return new InAppProduct(
                            managedDetails.sku,
                            managedDetails.currencyCode,
                            managedDetails.price,
                            managedDetails.priceAndCurrency);
                } else if (product instanceof Subscription){
                    Subscription subscription = (Subscription) product;

                    final String period;
                    // Durations match only as these exact lowercase strings. A null duration
                    // throws NullPointerException from the switch, while any other unmatched
                    // string sets period to null.
                    switch (subscription.duration) {
                        case "weekly":
                            period = appContext.getString(ResourceIds.dynamic_screen_helper_subscription_length_weekly);
                            break;
                        case "monthly":
                            period = appContext.getString(ResourceIds.dynamic_screen_helper_subscription_length_monthly);
                            break;
                        case "quarterly":
                            period = appContext.getString(ResourceIds.dynamic_screen_helper_subscription_length_quaterly);
                            break;
                        case "halfyearly":
                            period = appContext.getString(ResourceIds.dynamic_screen_helper_subscription_length_half_yearly);
                            break;
                        case "yearly":
                            period = appContext.getString(ResourceIds.dynamic_screen_helper_subscription_length_yearly);
                            break;
                        default:
                            period = null;
                            break;
                    }

                    // The period is resolved before the cache is consulted, so an unrecognised
                    // duration never reaches the IllegalStateException below and gets a
                    // placeholder instead.
                    if (period != null) {
                        ProductDetailsCache detailsCache = (ProductDetailsCache) ((BillingClient) billing).detailsCache;
                        SubscriptionDetails subscriptionDetails = null;
                        for (SubscriptionDetails details : detailsCache.subscriptionDetails) {
                            if (details.sku.equals(subscription.sku)) {
                                subscriptionDetails = details;
                                break;
                            }
                        }
                        if (subscriptionDetails == null){
                            // no detail in cache, create fake ones from the catalog product.
                            Product catalogProduct = detailsCache.catalog.findProduct(subscription.sku);
                            if (!(catalogProduct instanceof Subscription)) {
                                throw new IllegalStateException(
                                        "No subscription details found for this sku : " + subscription.sku);
                            }
                            Subscription catalogSubscription = (Subscription) catalogProduct;
                            // The fallback takes trialDays from the catalog entry, so the
                            // free-trial length is still filled when the store details are absent.
                            subscriptionDetails = new SubscriptionDetails(
                                    subscription.sku,
                                    catalogSubscription.trialDays,
                                    catalogSubscription.defaultPrice + " EUR",
                                    "EUR",
                                    catalogSubscription.defaultPrice);
                        }
                        return new SubscriptionProduct(
                                subscriptionDetails.sku,
                                subscriptionDetails.currencyCode,
                                subscriptionDetails.price,
                                subscriptionDetails.priceAndCurrency,
                                subscriptionDetails.freeTrialDays,
                                period);
                    }else {
                        String message = "No period to display could be extracted for subscription " + subscription;
                        return placeholderProduct(subscription.sku);
                    }
                }else{
                    String message = "Product not supported. Found "
                            + product;
                    return placeholderProduct(product.sku);
                }
            }
        }
        // product not found
        return placeholderProduct(sku);
    }

    /**
     * Returns "--" for both text fields and 0.0F for the price, whatever the sku, including null.
     */
    public final InAppProduct placeholderProduct(String sku) {
        return new InAppProduct(sku, "--", 0.0F, "--");
    }
}
