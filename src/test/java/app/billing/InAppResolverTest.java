/*
 * Checks InAppResolver's lookup order. A SKU in the local list returns that same object. A catalog
 * SKU is built from the store's details. An unknown SKU still yields a product, whose display
 * price is --.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import ads.billing.SkuDetailsProvider;
import inapp.InAppResolver;
import ui.screen.model.InAppProduct;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppResolverTest {

    @Test
    public void productsComeFromTheLocalListThenTheStorePrices() throws Exception {
        BillingClient client = (BillingClient) BillingTestSupport.module().getBillingManager();
        BillingTestSupport.await(() -> client.ready);
        InAppProduct local = new InAppProduct("local.sku", "USD", 2F, "2 USD");
        InAppResolver resolver = new InAppResolver(Collections.singletonList(local),
                new SkuDetailsProvider(BillingTestSupport.app(), client));

        // A StringBuilder with the same characters still finds the local entry, so the match
        // compares characters rather than String identity.
        assertSame(local, resolver.findProduct(new StringBuilder("local.sku")));
        InAppProduct pack = resolver.findProduct("pack.one");
        // 0.99 and EUR come from the store's details, not from the 1.99 configured for pack.one.
        assertEquals(0.99F, pack.priceFloat, 0.001F);
        assertEquals("0.99 EUR", pack.priceWithCurrencyToDisplay);
        assertEquals("--", resolver.findProduct("unknown").priceWithCurrencyToDisplay);
    }
}
