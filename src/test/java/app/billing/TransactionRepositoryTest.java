/*
 * Feeds ValidationCallback hand-built validator replies and checks what reaches the transaction
 * storage and the client's products. An active purchase is stored under
 * pref.key.verified_transactions_key in a form that does not show its token. loadTransactions
 * still returns it readable, and the product becomes verified. A later reply marking the same
 * purchase inactive removes it.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransactionRepositoryTest {

    /**
     * Wraps a JSON body in a 200 OK reply. The localhost request is there only because
     * Response.Builder requires a request, protocol, code and message.
     */
    private static Response reply(String json) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }

    @Test
    public void verifiedPurchasesAreStoredEncryptedAndReadBack() throws Exception {
        BillingClient client = (BillingClient) BillingTestSupport.module().getBillingManager();
        ValidationCallback callback = new ValidationCallback(client.validator, false, Collections.emptyList());

        callback.onResponse(null, reply("[{\"sku\":\"sub.weekly\",\"purchase_token\":\"tok-1\",\"is_active\":true}]"));
        // The first raw element of the stored set, checked to hold no plain-text tok-1.
        String stored = client.storage.preferences.getStringSet("pref.key.verified_transactions_key", null).iterator().next();
        assertTrue(!stored.contains("tok-1"));
        assertEquals(Collections.singletonList(new TransactionStore.Transaction("sub.weekly", "tok-1")),
                client.storage.loadTransactions());
        // The test waits on hasSubscription before reading the product's verified flag.
        BillingTestSupport.await(() -> client.hasSubscription());
        assertTrue(client.products.get("sub.weekly").verified);

        // Same SKU and token with is_active false, which must drop the stored transaction.
        callback.onResponse(null, reply("[{\"sku\":\"sub.weekly\",\"purchase_token\":\"tok-1\",\"is_active\":false}]"));
        assertTrue(client.storage.loadTransactions().isEmpty());
    }
}
