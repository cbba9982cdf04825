/*
 * Starts MainActivity through StandIns and checks the ad paths a user reaches: the start-up chain
 * that initializes AdsKit, the interstitial shown from a home cell, the main screen's banner and
 * its fallback, and the rewarded video with its loading screen and timeout. Tests move time with
 * ShadowLooper and find views by walking the decor view. They read only the events StandIns
 * receives after a recorded batch count, so each test checks what its own actions caused. StandIns
 * starts once for the class, and its start is forgotten after each test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.mopub.mobileads.MoPubFullscreenActivity;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.ralvalor.sdk.adskit.AdsKit;
import com.ralvalor.sdk.adskit.internal.rewardedvideo.LoadingRewardedVideoActivity;
import com.ralvalor.toonify.ads_banner_view.AdsBannerView;
import com.ralvalor.toonify.main_activity.MainActivity;
import com.ralvalor.toonify.main_activity.StandIns;

import app.billing.BillingClient;
import app.billing.BillingTestSupport;
import app.billing.PurchasedProduct;
import app.di.AppComponents;
import app.home.transformation.HomeTransformationCellView;
import app.photos.VolumeStore;
import app.purchase.FullVersionStatusImpl;
import app.transformation.BackgroundTransformation;
import app.transformation.ForegroundTransformation;

/** The ads as the started app runs them: from MainActivity under ToonifyApplication. */
@RunWith(RobolectricTestRunner.class)
public class AdsFromStartTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void forgetTheStart() {
        StandIns.forgetTheStart();
    }

    private static MainActivity startApp() {
        // setup creates, starts and resumes the activity; idling the main looper then runs the
        // work it posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next activity of this type that the app started, built and resumed; others are passed over. */
    private static <T extends Activity> ActivityController<T> startNext(Class<T> type) {
        // Drains started intents in order. Those of other types are consumed, so a later call
        // cannot find them.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildActivity(type, intent).setup();
            }
        }
        // Reached when the queue empties without a match.
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** Waits until the events server got an event of this type after its first batches; returns the later batches. */
    private static String awaitEvent(int batches, String type) throws InterruptedException {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // past the events pipeline's batching delay
        // Quoting the type matches a whole JSON string, so a longer event name containing it does
        // not count.
        BillingTestSupport.await(() -> StandIns.eventsSentAfter(batches).contains("\"" + type + "\""));
        // Returns every batch after the first ones, so callers can check other events of the same
        // action.
        return StandIns.eventsSentAfter(batches);
    }

    /**
     * Searches depth first in child order, testing the root itself first; null means no view of
     * the type anywhere below.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The start-up chain starts AdsKit over the ad SDK; its end marks the ads started. */
    @Test
    public void theStartUpChainStartsTheAds() {
        startApp();
        // Read through AppComponents, the same manager the app uses.
        assertTrue(AppComponents.Accessors.getAdsManager().isInitialized());
        assertFalse("the GDPR state is resolved", AdsKit.isResolvingGDPRUserParam());
    }

    /** The loader's interstitial, loaded at start, is shown a second into a run from a home cell and reloaded once closed. */
    @Test
    public void theLoaderShowsItsInterstitialAndReloadsItOnceClosed() throws Exception {
        // Every background and foreground layer gets a one-byte file before the app starts.
        for (BackgroundTransformation layer : BackgroundTransformation.values()) {
            StandIns.files.putFile(layer.uuid, new byte[] {1});
        }
        for (ForegroundTransformation layer : ForegroundTransformation.values()) {
            StandIns.files.putFile(layer.uuid, new byte[] {1});
        }
        MainActivity activity = startApp();
        // Writes a one-byte photo to the cache and sets it as the profile photo through the app's
        // VolumeStore.
        File photo = new File(activity.getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[] {1});
        ((VolumeStore) AppComponents.instance.volumeStore.getValue()).moveToProfilePhoto(photo.getPath());
        HomeTransformationCellView cell = find(activity.getWindow().getDecorView(), HomeTransformationCellView.class);
        // The cell is clicked only once its loading view is no longer visible.
        BillingTestSupport.await(() -> cell.loadingView.getVisibility() != View.VISIBLE);
        // Batches already sent are counted now, so awaitEvent looks only at events caused by the
        // click.
        int batches = StandIns.kits.eventBatches.size();
        List<Integer> statuses = new ArrayList<>();
        AdsKit.addInterstitialListener(event -> statuses.add(event.getStatus()));

        cell.cardView.performClick();
        // One second of main-looper time lets the delayed interstitial show.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityController<MoPubFullscreenActivity> ad = startNext(MoPubFullscreenActivity.class);
        ad.get().finish();
        // Finishing and destroying the ad activity closes the interstitial; the idle below
        // delivers the close.
        ad.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // Only the first four statuses are checked, in this order; any that follow are not.
        assertEquals(List.of(2001, 1001, 2000, 1002), statuses.subList(0, 4));
        String events = awaitEvent(batches, "admediation_requested_v1");
        assertTrue(events.contains("\"admediation_try_to_display_v1\""));
        // The events name the ad type and the placement it was shown from.
        assertTrue(events.contains("INTERSTITIAL") && events.contains("toonification_loader"));
    }

    /** The main screen's banner shows while unpaid, goes when paid; the fallback opens the store and logs the click. */
    @Test
    public void theBannerShowsWhileUnpaidAndItsFallbackOpensTheStore() throws Exception {
        MainActivity activity = startApp();
        AdsBannerView banner = find(activity.getWindow().getDecorView(), AdsBannerView.class);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's MoPubView holds exactly one child view.
        assertEquals(1, find(banner, MoPubView.class).getChildCount());

        // Reaches the app's BillingClient through the FullVersionStatusImpl that AppComponents
        // returns as its disk cache.
        BillingClient billing = (BillingClient) ((FullVersionStatusImpl) AppComponents.Accessors.getDiskCache()).billingManager;
        // An owned weekly product plus the notification below makes the app paid, and the banner
        // hides.
        billing.products.put(BillingTestSupport.WEEKLY.sku, new PurchasedProduct(BillingTestSupport.WEEKLY, "token", true));
        try {
            billing.notifyPurchasesChanged();
            assertEquals(View.GONE, banner.getVisibility());
        } finally {
            billing.products.remove(BillingTestSupport.WEEKLY.sku);
            billing.notifyPurchasesChanged();
        }
        assertEquals(View.VISIBLE, banner.getVisibility());

        int batches = StandIns.kits.eventBatches.size();
        // performClick returns true only when the fallback view has a click listener.
        assertTrue(banner.fallbackView.performClick());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store.getDataString());
        // The logged event must carry the store address that was opened.
        assertTrue(awaitEvent(batches, "ad_banner_fallback_install_app_clicked").contains("play.google.com"));
    }

    /**
     * The loading screen loads the rewarded video, shows it and closes; completing it grants the reward and
     * its 10 s timeout no longer fires; when no video arrives, the timeout closes the screen and reports it.
     */
    @Test
    public void theRewardedVideoIsShownFromTheLoadingScreenAndRewards() {
        startApp();
        List<Integer> statuses = new ArrayList<>();
        AdsKit.addRewardedVideoListener(event -> statuses.add(event.getStatus()));
        AdsKit.showRewardedVideo("reward_default");
        ActivityController<LoadingRewardedVideoActivity> loading = startNext(LoadingRewardedVideoActivity.class);
        // Idling lets the video load, after which the loading screen finishes itself.
        ShadowLooper.idleMainLooper();
        assertTrue(loading.get().isFinishing());

        ActivityController<MoPubFullscreenActivity> video = startNext(MoPubFullscreenActivity.class);
        ArrayList<View> watch = new ArrayList<>();
        // The video screen's button is found by its text.
        video.get().getWindow().getDecorView().findViewsWithText(watch, "Watch to the end", View.FIND_VIEWS_WITH_TEXT);
        watch.get(0).performClick();
        // Every status from show to reward, in the order reported.
        assertEquals(List.of(2001, 2004, 2003, 1000, 1002), statuses);
        // Eleven seconds passes the 10 s timeout. Neither a toast nor a new status appears, so
        // completing the video cancelled it.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertNull("no timeout message", ShadowToast.getLatestToast());
        assertEquals(5, statuses.size());

        // Holds rewarded-video loads so no video arrives and the timeout path runs.
        MoPubRewardedVideos.holdLoads = true;
        try {
            AdsKit.showRewardedVideo("reward_default");
            ActivityController<LoadingRewardedVideoActivity> waiting = startNext(LoadingRewardedVideoActivity.class);
            ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
            assertTrue(waiting.get().isFinishing());
            assertNotNull("timeout message", ShadowToast.getLatestToast());
            // The last status is the one reported for the timeout.
            assertEquals(1001, (int) statuses.get(statuses.size() - 1));
        } finally {
            // Reset in finally because the flag is static and would otherwise hold loads in later
            // tests.
            MoPubRewardedVideos.holdLoads = false;
        }
    }
}
