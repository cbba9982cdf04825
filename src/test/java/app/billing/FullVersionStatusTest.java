/*
 * Checks FullVersionStatusImpl over the billing client and a gift store in preferences. At startup
 * there is no full version. A weekly subscription grants it, a one-time pack alone does not, and a
 * stored gift grants it again, also for a fresh instance over the same preferences. A one-element
 * array lets the listener lambda count change notifications.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import app.gifts.Gift;
import app.gifts.SharedPrefsGiftStore;
import app.purchase.FullVersionStatusImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullVersionStatusTest {

    @Test
    public void unpaidWithTheStandInPaidWithASubscriptionOrAStoredGift() throws Exception {
        BillingClient client = (BillingClient) BillingTestSupport.module().getBillingManager();
        SharedPreferences giftPrefs = BillingTestSupport.app().getSharedPreferences("f_v_g_m", 0);
        FullVersionStatusImpl status = new FullVersionStatusImpl(client, new SharedPrefsGiftStore(giftPrefs));
        // An array so the lambda can change it; it is reset after startup so later counts are
        // exact.
        int[] changes = {0};
        status.addListener(() -> changes[0]++);
        BillingTestSupport.await(() -> client.ready);
        assertFalse(status.hasFullVersion());
        // Startup notifies at least once even though the answer is no full version.
        assertTrue(changes[0] > 0);
        changes[0] = 0;

        client.products.put(BillingTestSupport.WEEKLY.sku, new PurchasedProduct(BillingTestSupport.WEEKLY, "token", true));
        // Putting into products alone notifies nobody; notifyPurchasesChanged gives exactly one
        // call.
        client.notifyPurchasesChanged();
        assertTrue(status.hasFullVersion());
        assertEquals(1, changes[0]);
        client.products.clear();
        client.products.put(BillingTestSupport.PACK.sku, new PurchasedProduct(BillingTestSupport.PACK, "token", true));
        // No notification follows the swap, yet the answer already reflects the pack, so the
        // status is worked out when asked.
        assertFalse("a one-time pack does not unlock", status.hasFullVersion());

        status.fullVersionGiftManager.addGift(Gift.GiftFromSolleVik);
        // Adding a gift notifies listeners, taking the count from 1 to 2.
        assertEquals(2, changes[0]);
        assertTrue(status.hasFullVersion());
        // The gift is stored: a new store reads it back.
        assertTrue(new FullVersionStatusImpl(client, new SharedPrefsGiftStore(giftPrefs)).hasFullVersion());
    }
}
