package app.billing;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An implementation of {@link PurchaseUpdates} that validates purchases with a remote endpoint.
 */
public class RemoteValidator implements PurchaseUpdates {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    public final List<PurchaseUpdates.PurchaseUpdateCallback> listeners;
    public final OkHttpClient httpClient;
    public final TransactionRepository storage;

    public final Handler handler;
    public final String endpointUrl;
    public final ProductCatalog config;
    public final BillingComponent errorMapper;

    public RemoteValidator(ProductCatalog config, OkHttpClient httpClient, TransactionRepository storage, BillingComponent errorMapper) {

        this.config = Objects.requireNonNull(config, "Object can not be null");
        this.httpClient = Objects.requireNonNull(httpClient, "Object can not be null");
        this.errorMapper = Objects.requireNonNull(errorMapper, "Object can not be null");
        this.storage = storage;
        // The handler is bound to the main looper, so anything posted on it runs on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new ArrayList<>();
        // The setting toonify.validator.url, when set, replaces the URL.
        // An environment of 2 selects the first pair of URLs. Within each pair, a true sandbox
        // selects the URL without the dev prefix.
        boolean isHuawein = (config.environment == 2);
        if (isHuawein)
            this.endpointUrl = System.getProperty("toonify.validator.url", config.sandbox ? "https://hms.purchase-validator.example/validate/standalone/purchase" : "https://dev.hms.purchase-validator.example/validate/standalone/purchase");
        else
            this.endpointUrl = System.getProperty("toonify.validator.url", config.sandbox ? "https://play-store.purchase-validator.example/validate/standalone/purchase" : "https://dev.play-store.purchase-validator.example/validate/standalone/purchase");


    }

    /**
     * Builds the request body from the installation id, package name and app key, plus one in_apps
     * entry per key.
     */
    public final String buildRequestBody(Collection<ProductKey> keys) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("installation_id", config.userId);
        body.put("bundle", config.application.getPackageName());
        body.put("app_key", config.appKey);
        // Gather SKU information to be checked on the service.
        JSONArray skus = new JSONArray();
        for (ProductKey key : keys) {
            JSONObject sku = new JSONObject();
            sku.put("sku", key.sku);
            sku.put("purchase_token", key.token);
            // This relies on the declaration order of ProductKey.Type. Ordinal 0 is sent as
            // "subscription", 1 as "product", and any other ordinal gets no in_app_type, so
            // reordering the enum changes what is sent.
            int ordinal = key.type.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    sku.put("in_app_type", "product");
                }
            } else {
                sku.put("in_app_type", "subscription");
            }
            skus.put(sku);
        }
        body.put("in_apps", skus);
        return body.toString();
    }

    /**
     * Every stored purchase is returned as verified, and an empty store gives an empty list.
     */
    public final List<PurchaseUpdates.PurchaseEntry> loadStoredPurchases() {

        List<TransactionStore.Transaction> verified = storage.loadTransactions();
        List<PurchaseUpdates.PurchaseEntry> tmp = new ArrayList<>();
        for (TransactionStore.Transaction p : verified) {
            // We stored a purchase, which is by definition, verification successful.
            tmp.add(new PurchaseUpdates.PurchaseEntry(p.key, p.value, true));
        }
        return tmp;
    }

    /**
     * Posts the keys to the validator; its reply (or, offline, the stored purchases) reaches the
     * listeners on the main thread. With no keys the stored purchases are reported at once.
     */
    @Override
    public void verify(Collection<ProductKey> keys, boolean restore) {
        if (keys.isEmpty()) {
            handler.post(new PurchaseReloader(this, restore));
            return;
        }
        String body;
        try {
            body = buildRequestBody(keys);
        } catch (JSONException exception) {
            throw new IllegalStateException("Error while converting to JSON.", exception);
        }
        Request request = new Request.Builder().url(endpointUrl).post(RequestBody.create(body, JSON_MEDIA_TYPE)).build();
        httpClient.newCall(request).enqueue(new ValidationCallback(this, restore, keys));
    }

    public final void notifyListeners(List<PurchaseUpdates.PurchaseEntry> verified, boolean silent) {
        // Listeners are called in registration order on the calling thread.
        for (PurchaseUpdates.PurchaseUpdateCallback c : listeners) {
            c.onPurchaseUpdate(verified, silent);
        }
    }
}
