/*
 * Handles the validator's HTTP reply. A failed call, a non-success status, a missing body or
 * unparseable JSON all fall back to the stored verified purchases; a good reply is parsed as an
 * array of sku, purchase_token and is_active objects. After a response, each entry updates the
 * verified-transactions string set in SharedPreferences: the encoded sku and token pair is added
 * when verified and removed otherwise. Listeners then get the list and the restore flag through
 * the validator's handler.
 */
package app.billing;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValidationCallback implements Callback {

    public final RemoteValidator validator;
    public final boolean restore;
    public final Collection products;

    public ValidationCallback(RemoteValidator validator, boolean restore, Collection products) {
        this.validator = validator;
        this.restore = restore;
        this.products = products;
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        // On network failure, the stored purchases are reported as they are, and the preference
        // set is not touched on this path.
        validator.handler.post(new Runnable() {
            @Override
            public void run() {
                validator.notifyListeners(validator.loadStoredPurchases(), restore);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {

        List<PurchaseUpdates.PurchaseEntry> purchases;
        // A non-2xx status, a missing body, or a body that fails to read or parse all fall back to
        // the stored purchases.
        if (!response.isSuccessful()) {
            purchases = validator.loadStoredPurchases();
        } else {
            ResponseBody body = response.body();
            if (body == null) {
                purchases = validator.loadStoredPurchases();
            } else {
                try {
                    // A missing field throws JSONException, which discards everything parsed so
                    // far in favour of the fallback.
                    JSONArray array = new JSONArray(body.string());
                    int length = array.length();
                    List<PurchaseUpdates.PurchaseEntry> parsed = new ArrayList<>();
                    purchases = parsed;
                    for (int index = 0; index < length; index++) {
                        JSONObject item = array.getJSONObject(index);
                        String sku = item.getString("sku");
                        String token = item.getString("purchase_token");
                        boolean active = item.getBoolean("is_active");
                        parsed.add(new PurchaseUpdates.PurchaseEntry(sku, token, active));
                    }
                } catch (JSONException | IOException ex) {
                    purchases = validator.loadStoredPurchases();
                }
            }
        }

        // Fallback entries come from storage flagged verified, so on those paths every entry is
        // added back to the set and none is removed.
        for (PurchaseUpdates.PurchaseEntry entry : purchases) {
            String sku = entry.sku;
            String token = entry.token;
            // A null sku or token throws NullPointerException here, before any preference write
            // for that entry.
            Objects.requireNonNull(sku, "Object can not be null");
            Objects.requireNonNull(token, "Object can not be null");
            // A verified entry adds its encoded {"s": sku, "t": token} string to the set; an
            // unverified one removes the matching encoded string.
            if (entry.verified) {
                TransactionRepository store = validator.storage;
                // The returned set must not be modified in place, so work on a copy
                Set<String> stringSet = new HashSet<>(
                        store.preferences.getStringSet("pref.key.verified_transactions_key", new HashSet<>()));
                String json;
                try {
                    JSONObject object = new JSONObject();
                    object.put("s", sku);
                    object.put("t", token);
                    json = object.toString();
                } catch (JSONException ex) {
                    throw new IllegalStateException("Error while converting to JSON.", ex);
                }
                // The pair is encoded with the store's encryptionKey; a later removal drops only
                // an element equal to the newly encoded string.
                stringSet.add(((SignatureEncoder) store.keyProvider).encode(json, store.encryptionKey));
                SharedPreferences.Editor editor = store.preferences.edit();
                editor.putStringSet("pref.key.verified_transactions_key", stringSet);
                // commit writes synchronously on the OkHttp callback thread, and each entry does
                // its own read, modify and commit.
                editor.commit();
                continue;
            }
            TransactionRepository store = validator.storage;
            // Copied before editing, as in the verified branch.
            Set<String> stringSet = new HashSet<>(
                    store.preferences.getStringSet("pref.key.verified_transactions_key", new HashSet<>()));
            String json;
            try {
                JSONObject object = new JSONObject();
                object.put("s", sku);
                object.put("t", token);
                json = object.toString();
            } catch (JSONException ex) {
                throw new IllegalStateException("Error while converting to JSON.", ex);
            }
            // Removing a string that is not in the set changes nothing, so an unknown unverified
            // entry still rewrites the same set.
            stringSet.remove(((SignatureEncoder) store.keyProvider).encode(json, store.encryptionKey));
            SharedPreferences.Editor editor = store.preferences.edit();
            editor.putStringSet("pref.key.verified_transactions_key", stringSet);
            editor.commit();
        }

        // Copied into a final local because the anonymous Runnable can capture only effectively
        // final variables, and purchases is assigned on several paths.
        final List<PurchaseUpdates.PurchaseEntry> result = purchases;
        // Listeners receive the list through the handler, which RemoteValidator builds on the main
        // looper.
        validator.handler.post(new Runnable() {
            @Override
            public void run() {
                validator.notifyListeners(result, restore);
            }
        });
    }
}
