/*
 * Shared fixtures for the billing tests: the application, a config over it, a BillingModule over
 * one subscription and one managed product, a polling wait, and a store client whose owned
 * purchases are fixed up front. PurchaseFlowTest puts OwningClient on the connection before it
 * asks the module for its billing manager.
 */
package app.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import billing.config.BaseConfig;

import com.android.billingclient.api.Purchase;
import com.ralvalor.sdk.billingkit.BillingModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Builds the billing kit as the app does, with a weekly subscription and a one-time pack. */
public final class BillingTestSupport {

    /**
     * Used both in the module's catalog and in tests that build PurchasedProduct entries, so the
     * SKUs match.
     */
    public static final Subscription WEEKLY = new Subscription("sub.weekly", 4.99F, "weekly", 3);
    public static final ManagedProduct PACK = new ManagedProduct("pack.one", 1.99F);

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static BaseConfig config() {
        return new BaseConfig(app());
    }

    public static BillingModule module() {
        return new BillingModule(config(), Arrays.asList(WEEKLY, PACK));
    }

    /** Runs the main looper until the condition holds (the store and the network answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. The loop stops early once the condition
        // holds, and returns without failing if it never does, leaving the caller's assertions to
        // report it.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle runs tasks posted by the change that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Test-only store client: the user owns the given purchases; acknowledgements are counted. */
    public static final class OwningClient extends e.c.a.a.d_2 {
        public final List<Purchase> owned;
        /**
         * Incremented once for each request passed to c that is a c0 instance; PurchaseFlowTest
         * expects exactly one.
         */
        public int acknowledged;

        public OwningClient(BillingManager connection, Purchase... owned) {
            super(app(), connection.purchasesUpdatedListener);
            this.owned = Arrays.asList(owned);
        }

        @Override
        protected List<Purchase> ownedPurchases(String skuType) {
            List<Purchase> result = new ArrayList<>();
            for (Purchase purchase : owned) {
                // Matches on the type field of each purchase's JSON, such as subs. optString gives
                // the empty string when the field is missing, so such a purchase matches no
                // non-empty type.
                if (skuType.equals(purchase.c.optString("type"))) {
                    result.add(purchase);
                }
            }
            return result;
        }

        @Override
        public <T> Future<T> c(Callable<T> request, long timeoutMillis, Runnable onTimeout) {
            if (request instanceof e.c.a.a.c0) {
                acknowledged++;
            }
            // The override only counts, then runs the request through the superclass as usual.
            return super.c(request, timeoutMillis, onTimeout);
        }
    }
}
