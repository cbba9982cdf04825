/*
 * Handles one SKU-details response. It converts the library's SkuDetails into SkuDetails2, matches
 * them against the catalog in the repository's ProductDetailsCache, replaces the cached
 * managed-product or subscription details, and saves them to preferences as a set of JSON strings.
 * productType selects the branch. Each response decrements the controller's shared pendingQueries
 * counter, even when the response is empty or failed. The response that brings the counter to zero
 * starts a connection whose task refreshes purchases.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetailsCallback implements e.c.a.a.j_2 {
    public final BillingController controller;
    public final RequestCallbacks.ProductTag tag;
    /**
     * A value of 1 selects the managed-product branch; every other value is treated as
     * subscriptions.
     */
    public final int productType;

    public SkuDetailsCallback(BillingController controller, RequestCallbacks.ProductTag tag, int productType) {
        this.controller = controller;
        this.tag = tag;
        this.productType = productType;
    }

    @Override
    public void a(e.c.a.a.g_2 result, List<SkuDetails> skuDetailsList) {
        // Decremented before anything is checked, so an error result or a null list still counts
        // as one of the expected responses.
        this.controller.pendingQueries--;
        Log.d("ContentValues", "ManagedProductSkuDetailsResponse " + this.controller.pendingQueries);
        Objects.requireNonNull(this.controller);
        ArrayList<SkuDetails2> skuDetailsList2 = new ArrayList<>();
        // A null list leaves skuDetailsList2 empty. That skips the cache update below and keeps
        // the details cached earlier.
        if (skuDetailsList != null) {
            for (SkuDetails details : skuDetailsList) {
                // Fields come from the SkuDetails JSON. optString and optLong return an empty
                // string and 0 for absent keys, so a missing price becomes 0 micros.
                skuDetailsList2.add(new SkuDetails2(details.a(), details.b.optString("freeTrialPeriod"),
                        details.b.optLong("price_amount_micros"), details.b.optString("price"),
                        details.b.optString("price_currency_code")));
            }
        }
        RequestCallbacks.ProductTag productTag = this.tag;
        int i = this.productType;
        // The tag must be a ProductHolder; any other implementation fails with ClassCastException
        // here.
        ProductHolder holder = (ProductHolder) productTag;
        Objects.requireNonNull(holder.repository);
        if (!skuDetailsList2.isEmpty()) {
            if (i == 1) {
                ProductDetailsCache productDetailsCache = (ProductDetailsCache) holder.repository.detailsCache;
                Objects.requireNonNull(productDetailsCache);
                ArrayList<ManagedProductDetails> details = new ArrayList<>();
                for (SkuDetails2 skuDetails : skuDetailsList2) {
                    String sku = skuDetails.sku;
                    Product product = productDetailsCache.catalog.findProduct(sku);
                    // Drops SKUs that are not in the catalog or that belong to the other product
                    // type; they are not cached.
                    if (!(product instanceof ManagedProduct)) {
                        continue;
                    }
                    String priceAndCurrency = ProductDetailsCache.priceAndCurrency(skuDetails, product);
                    String currencyCode = skuDetails.currencyCode;
                    // Only a null code is replaced with EUR; any other value, including an empty
                    // string, is kept.
                    if (currencyCode == null) {
                        currencyCode = "EUR";
                    }
                    // Converts micros to units: 4990000 micros becomes 4.99f, within float
                    // rounding.
                    float price = skuDetails.priceAmountMicros / 1E06F;
                    details.add(new ManagedProductDetails(sku, priceAndCurrency, currencyCode, price));
                }
                // Replaces rather than merges. A SKU missing from this response loses its earlier
                // cached details.
                productDetailsCache.managedProductDetails.clear();
                productDetailsCache.managedProductDetails.addAll(details);
                // The saved set is rebuilt from the whole cached list, so preferences match memory
                // after each response. Identical JSON strings collapse into one entry.
                HashSet<String> set = new HashSet<>();
                for (ManagedProductDetails productDetails : productDetailsCache.managedProductDetails) {
                    Objects.requireNonNull(productDetails);
                    String json;
                    try {
                        JSONObject object = new JSONObject();
                        object.put("sku", productDetails.sku);
                        object.put("price_and_currency", productDetails.priceAndCurrency);
                        object.put("currency_code", productDetails.currencyCode);
                        object.put("price", productDetails.price);
                        json = object.toString();
                    } catch (JSONException exception) {
                        // The unchecked exception aborts the callback before preferences are
                        // written and before the pendingQueries check at the end.
                        throw new IllegalStateException("Error when trying to convert ManagedProductDetailsto JSON : "
                                + exception.getMessage());
                    }
                    set.add(json);
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                productDetailsCache.preferences.edit().putStringSet("managed_product_details_repository.key.details", set).apply();
            } else {
                ProductDetailsCache productDetailsCache = (ProductDetailsCache) holder.repository.detailsCache;
                Objects.requireNonNull(productDetailsCache);
                ArrayList<SubscriptionDetails> details = new ArrayList<>();
                for (SkuDetails2 skuDetails : skuDetailsList2) {
                    String sku = skuDetails.sku;
                    Product product = productDetailsCache.catalog.findProduct(sku);
                    if (!(product instanceof Subscription)) {
                        continue;
                    }
                    String freeTrialPeriod = skuDetails.freeTrialPeriod;
                    int freeTrialDays;
                    // A null or empty trial period means no trial, which is 0 days.
                    if (freeTrialPeriod != null && !freeTrialPeriod.isEmpty()) {
                        Pattern periodPattern = IsoPeriod.PERIOD_PATTERN;
                        IsoPeriod period;
                        // Strings starting with PT are time-only and use TIME_PATTERN, with groups
                        // 1–3 as hours, minutes and seconds. Other strings use PERIOD_PATTERN:
                        // groups 1–4 are years, months, weeks and days, and groups 6–8 are hours,
                        // minutes and seconds; group 5 is not read.
                        if (freeTrialPeriod.startsWith("PT")) {
                            // Time-only period: hours, minutes, seconds
                            Matcher matcher = IsoPeriod.TIME_PATTERN.matcher(freeTrialPeriod);
                            // find() may match anywhere in the string. No match gives a null
                            // period and therefore a 0-day trial.
                            if (matcher.find()) {
                                String hoursText = matcher.group(1);
                                String minutesText = matcher.group(2);
                                String secondsText = matcher.group(3);
                                try {
                                    int hours = IsoPeriod.parseNumber(hoursText);
                                    int minutes = IsoPeriod.parseNumber(minutesText);
                                    int seconds = IsoPeriod.parseNumber(secondsText);
                                    period = new IsoPeriod(0, 0, 0, 0, hours, minutes, seconds);
                                } catch (NumberFormatException exception) {
                                    period = null;
                                }
                            } else {
                                period = null;
                            }
                        } else {
                            Matcher matcher = IsoPeriod.PERIOD_PATTERN.matcher(freeTrialPeriod);
                            if (matcher.find()) {
                                String yearsText = matcher.group(1);
                                String monthsText = matcher.group(2);
                                String weeksText = matcher.group(3);
                                String daysText = matcher.group(4);
                                String hoursText = matcher.group(6);
                                String minutesText = matcher.group(7);
                                String secondsText = matcher.group(8);
                                try {
                                    int years = IsoPeriod.parseNumber(yearsText);
                                    int months = IsoPeriod.parseNumber(monthsText);
                                    int weeks = IsoPeriod.parseNumber(weeksText);
                                    int days = IsoPeriod.parseNumber(daysText);
                                    int hours = IsoPeriod.parseNumber(hoursText);
                                    int minutes = IsoPeriod.parseNumber(minutesText);
                                    int seconds = IsoPeriod.parseNumber(secondsText);
                                    period = new IsoPeriod(years, months, weeks, days, hours, minutes, seconds);
                                } catch (NumberFormatException exception) {
                                    period = null;
                                }
                            } else {
                                period = null;
                            }
                        }
                        if (period != null) {
                            // Approximate length of the trial in whole days
                            int yearDays = period.years * 365 + 0;
                            int monthDays = period.months * 31 + yearDays;
                            int weekDays = period.weeks * 7 + monthDays + period.days;
                            int hourSeconds = period.hours * 3600;
                            freeTrialDays = (period.minutes * 60 + hourSeconds + period.seconds) / 86400 + weekDays;
                        } else {
                            freeTrialDays = 0;
                        }
                    } else {
                        freeTrialDays = 0;
                    }
                    String priceAndCurrency = ProductDetailsCache.priceAndCurrency(skuDetails, product);
                    String currencyCode = skuDetails.currencyCode;
                    // Uses the same null-only EUR fallback as the managed branch.
                    String currency = currencyCode != null ? currencyCode : "EUR";
                    float price = skuDetails.priceAmountMicros / 1E06F;
                    details.add(new SubscriptionDetails(sku, freeTrialDays, priceAndCurrency, currency, price));
                }
                // As with managed products, the subscription list is replaced as a whole rather
                // than merged.
                productDetailsCache.subscriptionDetails.clear();
                productDetailsCache.subscriptionDetails.addAll(details);
                HashSet<String> set = new HashSet<>();
                for (SubscriptionDetails subscriptionDetails : productDetailsCache.subscriptionDetails) {
                    Objects.requireNonNull(subscriptionDetails);
                    String json;
                    try {
                        JSONObject object = new JSONObject();
                        object.put("sku", subscriptionDetails.sku);
                        // The trial is stored as whole days, not as the original period string.
                        object.put("free_trial", subscriptionDetails.freeTrialDays);
                        object.put("price_and_currency", subscriptionDetails.priceAndCurrency);
                        object.put("currency_code", subscriptionDetails.currencyCode);
                        object.put("price", subscriptionDetails.price);
                        json = object.toString();
                    } catch (JSONException exception) {
                        throw new IllegalStateException("Error when trying to convert SubscriptionDetailsto JSON : "
                                + exception.getMessage());
                    }
                    set.add(json);
                }
                productDetailsCache.preferences.edit().putStringSet("subscription_details_repository.key.details", set).apply();
            }
        }
        // Only the response that brings the counter to exactly 0 triggers the refresh. Further
        // responses push it below 0 and trigger nothing.
        if (this.controller.pendingQueries == 0) {
            BillingClient repository = ((ProductHolder) this.tag).repository;
            RequestCallbacks requestCallbacks = repository.requestCallbacks;
            PurchasesLoadedCallback callback = new PurchasesLoadedCallback(repository);
            // Assumes the repository's requestCallbacks is the BillingController. The refresh task
            // goes through startConnection, so it runs at once when already connected, or after a
            // successful setup otherwise.
            BillingController billingController = (BillingController) requestCallbacks;
            UpdatePurchasesTask task = new UpdatePurchasesTask(billingController, callback);
            billingController.connection.startConnection(task);
        }
    }
}
