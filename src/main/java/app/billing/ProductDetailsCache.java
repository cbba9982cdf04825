/*
 * Loads saved store details of managed products and subscriptions from SharedPreferences once, in
 * the constructor, into two public lists, and chooses a product's price text. Each entry is one
 * JSON string in a string set, and one malformed entry fails the whole construction.
 */
package app.billing;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store prices of the catalog's products, kept in preferences so that they show before the
 * store answers.
 */
public class ProductDetailsCache {

    public final SharedPreferences preferences;
    public final ProductCatalog2 catalog;
    /**
     * Filled only in the constructor, in the stored set's iteration order, which is not fixed.
     */
    public final List<ManagedProductDetails> managedProductDetails = new ArrayList<>();
    public final List<SubscriptionDetails> subscriptionDetails = new ArrayList<>();

    public ProductDetailsCache(SharedPreferences preferences, ProductCatalog2 catalog) {
        this.preferences = preferences;
        this.catalog = catalog;
        try {
            // A missing key yields the empty default set, which leaves the list empty.
            for (String json : preferences.getStringSet("managed_product_details_repository.key.details", new HashSet<>())) {
                JSONObject object = new JSONObject(json);
                // Every key is required: a missing one makes getString or getDouble throw
                // JSONException.
                managedProductDetails.add(new ManagedProductDetails(object.getString("sku"),
                        object.getString("price_and_currency"), object.getString("currency_code"),
                        (float) object.getDouble("price")));
            }
            for (String json : preferences.getStringSet("subscription_details_repository.key.details", new HashSet<>())) {
                JSONObject object = new JSONObject(json);
                subscriptionDetails.add(new SubscriptionDetails(object.getString("sku"), object.getInt("free_trial"),
                        object.getString("price_and_currency"), object.getString("currency_code"),
                        (float) object.getDouble("price")));
            }
        } catch (JSONException exception) {
            throw new IllegalStateException("Error while converting from JSON", exception);
        }
    }

    /** The store's price text, or the catalog price in EUR when the store gives none. */
    public static String priceAndCurrency(SkuDetails2 details, Product product) {
        // Null and empty store text both fall back, so defaultPrice 4.99f gives "4.99 EUR".
        if (details.price != null && !details.price.isEmpty()) {
            return details.price;
        }
        return product.defaultPrice + " EUR";
    }
}
