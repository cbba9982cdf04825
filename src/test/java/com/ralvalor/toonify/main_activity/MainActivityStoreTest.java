/*
 * Checks the store entry points of MainActivity. The top bar and the bottom bar each launch
 * CustomScreenActivity for the "store" screen and pass their own placement as source_screen_name.
 * The store's buy button then leads to the billing library's ProxyBillingActivity. The purchase
 * intent does not appear straight after the click, so the test polls for it. After the proxy
 * activity is created, the app still reports no full version and the store stays open.
 */
package com.ralvalor.toonify.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenActivity;
import com.ralvalor.toonify.R;
import com.android.billingclient.api.ProxyBillingActivity;

import app.di.AppComponents;

/** The store screen, opened from the main screen's bars, under ToonifyApplication. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStoreTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.forgetTheStart();
    }

    /** The top bar's store button and the bottom bar's "Pro" entry open the "store" screen. */
    @Test
    public void topAndBottomBarsOpenTheStoreScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted during setup before any bar is clicked.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.top_bar_view_store).performClick();
        // Each click starts the store from the main activity itself, so the intent is read from
        // the activity's own shadow.
        assertStore(shadowOf(activity).getNextStartedActivity(), "app_home_top_bar");
        activity.findViewById(R.id.bottom_bar_view_pro).performClick();
        assertStore(shadowOf(activity).getNextStartedActivity(), "app_home_bottom_bar");
    }

    /** The store screen's buy button starts the purchase in the billing stand-in, which leaves the app unpaid. */
    @Test
    public void storeBuyStartsThePurchaseAndTheAppStaysUnpaid() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.bottom_bar_view_pro).performClick();
        // The store is built from the exact intent the bottom bar started, so it carries the store
        // screen name and that bar's placement.
        CustomScreenActivity store = Robolectric.buildActivity(CustomScreenActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the click debounce

        store.findViewById(R.id.view_dynamic_screen_store_buy).performClick();
        Intent purchase = null;
        // Polls up to 100 times, sleeping 50 ms and idling the main looper each time, which is
        // about five seconds in all, until the store has started an activity.
        for (int i = 0; i < 100 && purchase == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            purchase = shadowOf(store).getNextStartedActivity();
        }
        // If nothing was started within the loop, purchase is still null and this line fails with
        // a NullPointerException.
        assertEquals(ProxyBillingActivity.class.getName(), purchase.getComponent().getClassName());
        // Only create runs on the proxy activity. The idle that follows runs whatever the billing
        // path posts before the paid state is read.
        Robolectric.buildActivity(ProxyBillingActivity.class, purchase).create();
        ShadowLooper.idleMainLooper();
        assertFalse(AppComponents.Accessors.getDiskCache().hasFullVersion());
        assertFalse(store.isFinishing());
    }

    /**
     * Checks one started intent: its target must be CustomScreenActivity, its screen_name extra
     * must be "store", and its source_screen_name extra must equal the given placement.
     */
    private static void assertStore(Intent started, String placement) {
        assertEquals(CustomScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("store", started.getStringExtra("screen_name"));
        assertEquals(placement, started.getStringExtra("source_screen_name"));
    }
}
