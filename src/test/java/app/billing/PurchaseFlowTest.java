package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.ralvalor.sdk.billingkit.BillingModule;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.KitServers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseFlowTest {

    @Test
    public void launchedPurchaseEndsCancelledAndStaysUnpaid() throws Exception {
        BillingClient client = (BillingClient) BillingTestSupport.module().getBillingManager();
        BillingTestSupport.await(() -> client.ready);
        BillingController controller = (BillingController) client.requestCallbacks;
        int[] results = {0, 0};
        controller.listeners.add(new RequestCallbacks.ResultCallback() {
            @Override
            public void onSuccess() {
                results[0]++;
            }

            @Override
            public void onResult(List<PurchaseRecord> purchases) {
                results[1]++;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        e.c.a.a.i_2.a query = e.c.a.a.i_2.a();
        query.b(Collections.singletonList(BillingTestSupport.WEEKLY.sku));
        query.a = "subs";

        new PurchaseFlow(controller, BillingTestSupport.WEEKLY, activity, query.a()).run();
        Intent[] started = {null};
        BillingTestSupport.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ProxyBillingActivity.class.getName(), started[0].getComponent().getClassName());
        assertNotNull(started[0].getParcelableExtra("BUY_INTENT"));

        Robolectric.buildActivity(ProxyBillingActivity.class, started[0]).create();
        BillingTestSupport.await(() -> results[0] > 0);
        assertEquals(1, results[0]);
        assertEquals(0, results[1]);
        assertTrue(client.products.isEmpty());
    }

    @Test
    public void ownedPurchaseIsAcknowledgedAndValidatedAsNotActive() throws Exception {
        KitServers servers = KitServers.start().point();
        try {
            BillingModule module = BillingTestSupport.module();
            BillingManager connection = ((BillingController) module.graph.getStoreBillingManager()).connection;
            Purchase purchase = new Purchase("{\"productId\":\"sub.weekly\",\"type\":\"subs\",\"purchaseToken\":\"tok-1\","
                    + "\"purchaseState\":1,\"acknowledged\":false}", "sig");
            BillingTestSupport.OwningClient store = new BillingTestSupport.OwningClient(connection, purchase);
            connection.billingClient = store;

            BillingClient client = (BillingClient) module.getBillingManager();
            BillingTestSupport.await(() -> client.ready);

            assertEquals(1, store.acknowledged);
            assertEquals(1, servers.validations.size());
            assertTrue(servers.validations.get(0).contains("\"purchase_token\":\"tok-1\""));
            assertTrue(servers.validations.get(0).contains("\"in_app_type\":\"subscription\""));
            assertFalse("the validator answered not active", client.hasSubscription());
            assertTrue(client.storage.loadTransactions().isEmpty());
        } finally {
            servers.stop();
        }
    }
}
