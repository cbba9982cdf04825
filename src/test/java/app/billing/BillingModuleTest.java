/*
 * Builds the billing module as the app does and waits until its client reports ready. It then
 * checks that the connection is up and that product details were loaded into the cache with the
 * store's prices. It also checks that a new ProductDetailsCache over the same preferences file
 * reads the same SKUs back. The 0.99 prices differ from the 4.99 and 1.99 in the catalog, so they
 * come from the store's details.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.ralvalor.sdk.billingkit.BillingModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingModuleTest {

    @Test
    public void startUpConnectsLoadsSkuDetailsAndCachesPrices() throws Exception {
        BillingModule module = BillingTestSupport.module();
        BillingClient client = (BillingClient) module.getBillingManager();
        // getBillingManager gives the same instance on a second call, so the client read here is
        // the one the module keeps.
        assertSame(client, module.getBillingManager());
        BillingTestSupport.await(() -> client.ready);

        assertTrue(((BillingController) client.requestCallbacks).connection.connected);
        ProductDetailsCache cache = client.detailsCache;
        assertEquals(1, cache.subscriptionDetails.size());
        assertEquals("0.99 EUR", cache.subscriptionDetails.get(0).priceAndCurrency);
        assertEquals(0.99F, cache.managedProductDetails.get(0).price, 0.001F);

        // Mode 0 is MODE_PRIVATE; the file name must match the one the cache writes to.
        SharedPreferences prefs = BillingTestSupport.app().getSharedPreferences("billingkit_product_details", 0);
        ProductDetailsCache reloaded = new ProductDetailsCache(prefs, cache.catalog);
        assertEquals("sub.weekly", reloaded.subscriptionDetails.get(0).sku);
        assertEquals("pack.one", reloaded.managedProductDetails.get(0).sku);
    }
}
