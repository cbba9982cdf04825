package app.billing;

import android.util.Base64;

import com.ralvalor.sdk.billingkit.BillingModule;

/**
 * Encodes a verified transaction for storage: the bytes XOR-ed with the key, then Base64. The
 * inverse is AttributeParser.decrypt followed by Base64 decoding (TransactionRepository).
 */
public class SignatureEncoder implements TransactionRepository.KeyProvider {

    public final BillingModule module;

    public SignatureEncoder(BillingModule module) {
        this.module = module;
    }

    public String encode(String json, String key) {
        byte[] data = json.getBytes();
        byte[] keyBytes = key.getBytes();
        byte[] encoded = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            encoded[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return Base64.encodeToString(encoded, Base64.DEFAULT);
    }
}
