/*
 * Runs the startup purchase flow with a store that already owns an unacknowledged weekly
 * subscription, against local servers from KitServers. OwningClient goes onto the connection
 * before getBillingManager starts the client. The test checks that the purchase is acknowledged
 * once and sent once for validation with its token and subscription type. The not-active answer
 * must leave no subscription and no stored transaction. The servers are stopped in finally even
 * when an assertion fails.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.ralvalor.sdk.billingkit.BillingModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.KitServers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseFlowTest {

    @Test
    public void ownedPurchaseIsAcknowledgedAndValidatedAsNotActive() throws Exception {
        KitServers servers = KitServers.start().point();
        try {
            BillingModule module = BillingTestSupport.module();
            BillingManager connection = ((BillingController) module.graph.getStoreBillingManager()).connection;
            // acknowledged false makes the purchase one that still needs acknowledging, and type
            // subs is what OwningClient matches when asked for subscriptions.
            Purchase purchase = new Purchase("{\"productId\":\"sub.weekly\",\"type\":\"subs\",\"purchaseToken\":\"tok-1\","
                    + "\"purchaseState\":1,\"acknowledged\":false}", "sig");
            BillingTestSupport.OwningClient store = new BillingTestSupport.OwningClient(connection, purchase);
            // Set before getBillingManager below, so the startup queries reach this store.
            connection.billingClient = store;

            BillingClient client = (BillingClient) module.getBillingManager();
            BillingTestSupport.await(() -> client.ready);

            assertEquals(1, store.acknowledged);
            assertEquals(1, servers.validations.size());
            assertTrue(servers.validations.get(0).contains("\"purchase_token\":\"tok-1\""));
            // The store's subs type is sent to the validator as subscription.
            assertTrue(servers.validations.get(0).contains("\"in_app_type\":\"subscription\""));
            assertFalse("the validator answered not active", client.hasSubscription());
            assertTrue(client.storage.loadTransactions().isEmpty());
        } finally {
            servers.stop();
        }
    }
}
