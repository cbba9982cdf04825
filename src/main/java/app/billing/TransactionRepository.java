package app.billing;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ads.banner.AttributeParser;

/**
 * Implementation of {@link TransactionStore} which reads the verified transactions kept in an
 * encrypted format in {@link SharedPreferences}, decrypting them with the given key.
 */
public class TransactionRepository implements TransactionStore {

    public final PurchaseMarker serializer;
    public final SharedPreferences preferences;
    public final KeyProvider keyProvider;
    public final String encryptionKey;

    /**
     * @param preferences A {@link SharedPreferences} instance.
     * @param encryptionKey The key used to decrypt the stored transactions
     * @param keyProvider A {@link KeyProvider} instance
     * @param serializer A {@link PurchaseMarker} instance that reads a transaction from JSON
     */
    public TransactionRepository(SharedPreferences preferences, String encryptionKey, KeyProvider keyProvider, PurchaseMarker serializer) {
        Objects.requireNonNull(preferences, "Object can not be null");
        Objects.requireNonNull(encryptionKey, "Object can not be null");
        Objects.requireNonNull(serializer, "Object can not be null");
        this.preferences = preferences;
        this.encryptionKey = encryptionKey;
        this.keyProvider = keyProvider;
        this.serializer = serializer;
    }

    /**
     * Loads and decrypts all stored verified transactions.
     */
    public List<Transaction> loadTransactions() {
        // An absent preference yields an empty set and therefore an empty list. The set's
        // iteration order, and so the list order, is not defined.
        final Set<String> transactions = preferences.getStringSet("pref.key.verified_transactions_key", new HashSet<>());
        final List<Transaction> result = new ArrayList<>();
        for (String encryptedTransaction: transactions) {
            // The casts require these concrete types. keyProvider is not checked in the
            // constructor, so a null one fails here, on the first stored entry.
            Objects.requireNonNull((SignatureEncoder) keyProvider);
            final byte[] encodedTransaction;
            try {
                // One malformed entry aborts the whole load rather than being skipped.
                encodedTransaction = Base64.decode(encryptedTransaction, Base64.DEFAULT);
            } catch (IllegalArgumentException exception) {
                throw new RuntimeException(exception);
            }
            // getBytes() and new String use the platform default charset; both must match how the
            // entries were written.
            final byte[] serializedTransaction = AttributeParser.decrypt(encodedTransaction, encryptionKey.getBytes());
            final String json = new String(serializedTransaction);
            Objects.requireNonNull((PurchaseMarkerImpl) serializer);
            final Transaction transaction;
            try {
                JSONObject object = new JSONObject(json);
                // Field "s" becomes the key and "t" the value. A missing field fails the whole
                // load.
                String key = object.getString("s");
                String value = object.getString("t");
                transaction = new Transaction(key, value);
            } catch (JSONException exception) {
                throw new IllegalStateException("Error while converting from JSON", exception);
            }
            result.add(transaction);
        }
        return result;
    }

    public interface KeyProvider {}

}
