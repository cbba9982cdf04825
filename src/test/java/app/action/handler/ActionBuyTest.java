package app.action.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import ads.billing.PurchaseFlow;
import app.action.NamedAction;
import app.action.ResetAction;
import app.billing.BillingClient;
import app.billing.BillingController;
import app.billing.PurchaseRecord;
import app.billing.RequestCallbacks;
import app.billing.BillingTestSupport;
import app.screen.setup.NoOpReporter;
import com.android.billingclient.api.ProxyBillingActivity;
import com.ralvalor.toonify.main_activity.StandIns;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3, buy: the store button starts the purchase through the billing stand-in, which leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ActionBuyTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.forgetTheStart();
    }

    @Test
    public void buyStartsTheStorePurchaseAndStaysUnpaid() throws Exception {
        BillingClient client = (BillingClient) BillingTestSupport.module().getBillingManager();
        BillingTestSupport.await(() -> client.ready);
        ActionHandlerTest screen = new ActionHandlerTest();
        screen.build(new PurchaseFlow(client, new NoOpReporter()));

        screen.handler.handleAction(new NamedAction(0, BillingTestSupport.WEEKLY.sku,
                Collections.singletonList(new ResetAction(1, ActionHandlerTest.YES)), ActionHandlerTest.YES));
        assertTrue(screen.loading);
        Intent[] started = {null};
        BillingTestSupport.await(() -> (started[0] = shadowOf(screen.activity).getNextStartedActivity()) != null);
        assertEquals(ProxyBillingActivity.class.getName(), started[0].getComponent().getClassName());

        int[] answered = {0};
        ((BillingController) client.requestCallbacks).listeners.add(new RequestCallbacks.ResultCallback() {
            @Override
            public void onSuccess() {
                answered[0]++;
            }

            @Override
            public void onResult(List<PurchaseRecord> purchases) {
                answered[0]++;
            }
        });
        Robolectric.buildActivity(ProxyBillingActivity.class, started[0]).create();
        BillingTestSupport.await(() -> answered[0] > 0);
        assertTrue(client.products.isEmpty());
        assertFalse(screen.ui.contains("BUY_COMPLETED"));
        assertEquals(View.INVISIBLE, screen.root.findViewById(1).getVisibility());
    }
}
