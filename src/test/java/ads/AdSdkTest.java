package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.mobileads.MoPubFullscreenActivity;
import com.mopub.mobileads.MoPubView;
import com.ralvalor.sdk.adskit.AdsKitMopub;
import com.ralvalor.sdk.adskit.R;
import com.ralvalor.sdk.adskit.banner.BannerContainer;
import com.ralvalor.sdk.adskit.internal.consent.ConsentActivity;
import com.ralvalor.sdk.adskit.internal.consent.ConsentManager;
import com.ralvalor.sdk.adskit.internal.consent.ConsentModule;

import ads.analytics.IlrdAnalyticsListener;
import ads.analytics.RewardedVideoAnalyticsListener;
import ads.analytics.UserConsentAnalyticsListener;
import ads.banner.AttributeParser;
import ads.banner.BannerManager;
import ads.config.InterstitialConfig;
import ads.config.KeyValueConfig;
import ads.config.PlacementMapping;
import ads.mopub.rewardedvideo.RewardedVideoManager;
import app.ads.AdsKitIntegers;
import app.ads.interstitial.InterstitialController;
import app.lifecycle.ActivityLifecycleDispatcher;
import pelnovik.core.EventLogger;

/**
 * The ads kit's layers over the ad SDK stand-in, joined as AdsKit joins them (AdsKit itself enters the
 * build with the app's start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The events that reach the app's EventLogger, as "name value". */
    private final List<String> logged = new ArrayList<>();

    private final EventLogger eventLogger = new EventLogger(app, null, null) {
        @Override
        public void logEvent(String eventType, String value) {
            logged.add(eventType + " " + value);
        }
    };

    /** The process keeps static state from test to test; a new app starts without it. */
    @Before
    public void clearStaticState() throws Exception {
        String[][] holders = {
                {"com.mopub.common.MoPub", "sdkInitialized", "false"},
                {"com.mopub.common.MoPub", "personalInfoManager", null},
                {"com.mopub.mobileads.MoPubRewardedVideos", "context", null},
                {"com.mopub.mobileads.MoPubRewardedVideos", "listener", null},
                {"com.ralvalor.sdk.adskit.internal.consent.ConsentModule", "consentManager", null},
                {"app.lifecycle.ActivityLifecycleDispatcher", "instance", null},
                {"ads.banner.AttributeParser", "bannerManager", null},
                {"ads.banner.AttributeParser", "impressionReporter", null},
        };
        for (String[] holder : holders) {
            Field field = Class.forName(holder[0]).getDeclaredField(holder[1]);
            field.setAccessible(true);
            field.set(null, holder[2] == null ? null : Boolean.valueOf(holder[2]));
        }
        for (String[] list : new String[][] {{"com.mopub.mobileads.MoPubRewardedVideos", "loaded"},
                {"com.mopub.network.ImpressionsEmitter", "listeners"}}) {
            Field field = Class.forName(list[0]).getDeclaredField(list[1]);
            field.setAccessible(true);
            ((java.util.Collection<?>) field.get(null)).clear();
        }
    }

    /** AdsKitMopub started as AdsKit starts it, with the app's lifecycle dispatcher. */
    private AdsKitMopub startSdk(List<String> finished) {
        AdsKitMopub sdk = new AdsKitMopub();
        sdk.initialize(app, "YOUR_INTERSTITIAL_AD_UNIT_ID", () -> finished.add("finished"));
        ConsentModule.init(app, sdk.getConsentWrapper());
        if (ActivityLifecycleDispatcher.instance == null) {
            ActivityLifecycleDispatcher.instance = new ActivityLifecycleDispatcher();
        }
        app.registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher.instance);
        return sdk;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> ActivityController<T> startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void theAdSdkStartsAtOnceAndAsksForConsent() {
        List<String> finished = new ArrayList<>();
        AdsKitMopub sdk = startSdk(finished);
        assertTrue(sdk.isInitializing());
        idle();
        assertEquals(Collections.singletonList("finished"), finished);
        assertFalse(sdk.isInitializing());
        assertTrue(MoPub.isSdkInitialized());
        assertTrue("GDPR applies and nothing is stored yet", sdk.shouldAskUserConsent());
    }

    @Test
    public void grantAndRevokeOnTheConsentScreenChangeTheStoredConsent() {
        AdsKitMopub sdk = startSdk(new ArrayList<>());
        idle();
        ConsentManager consent = ConsentModule.provideConsentManager();
        List<Integer> events = new ArrayList<>();
        consent.addUserConsentListener(event -> events.add(event.getEventType()));
        consent.addUserConsentListener(new UserConsentAnalyticsListener(eventLogger));
        SharedPreferences prefs = app.getSharedPreferences("mwm_adskit_sdk_consent", 0);

        sdk.showConsentActivity(app);
        ActivityController<ConsentActivity> screen = startNext(ConsentActivity.class);
        screen.get().findViewById(R.id.mwm_adskit_consent_validate).performClick();
        assertTrue(screen.get().isFinishing());
        assertTrue(prefs.getBoolean("is_user_agree", false));
        assertEquals(ConsentStatus.EXPLICIT_YES, MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus());
        assertFalse("no longer asked", sdk.shouldAskUserConsent());

        sdk.showConsentActivity(app);
        screen = startNext(ConsentActivity.class);
        screen.get().onBackPressed();
        assertFalse("back does not close it", screen.get().isFinishing());
        screen.get().findViewById(R.id.mwm_adskit_consent_decline).performClick();
        assertFalse(prefs.getBoolean("is_user_agree", true));
        assertFalse(consent.getStatus());
        assertEquals(ConsentStatus.EXPLICIT_NO, MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus());
        assertEquals(Arrays.asList(2, 3), events);
        assertEquals(Arrays.asList("gdpr_popup_click_ok ", "gdpr_popup_click_no_thanks "), logged);
    }

    @Test
    public void theLoaderInterstitialLoadsShowsAndIsDismissed() {
        AdsKitMopub sdk = startSdk(new ArrayList<>());
        idle();
        InterstitialController interstitials = new InterstitialController(sdk.getInterstitialManagerWrapper(),
                ActivityLifecycleDispatcher.instance, ConsentModule.provideConsentManager(),
                new InterstitialConfig(10, Collections.singletonMap("toonification_loader", "YOUR_INTERSTITIAL_AD_UNIT_ID")));
        List<Integer> statuses = new ArrayList<>();
        interstitials.listeners.add(event -> statuses.add(event.getStatus()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String key = interstitials.createKey(activity, "toonification_loader");

        assertTrue(interstitials.wrapper.loadInterstitial(activity, "toonification_loader",
                "YOUR_INTERSTITIAL_AD_UNIT_ID", key, false));
        assertTrue("one load at a time", interstitials.wrapper.loadingPlacementsContainsKey(key));
        assertFalse("not loaded yet", interstitials.wrapper.showInterstitial(activity, key, "YOUR_INTERSTITIAL_AD_UNIT_ID"));
        idle();
        assertTrue(interstitials.wrapper.showInterstitial(activity, key, "YOUR_INTERSTITIAL_AD_UNIT_ID"));
        idle();
        assertTrue(interstitials.shown);

        ActivityController<MoPubFullscreenActivity> ad = startNext(MoPubFullscreenActivity.class);
        ad.get().finish();
        ad.pause().stop().destroy();
        assertFalse(interstitials.shown);
        assertEquals(Arrays.asList(1001, 1002), statuses);
        assertTrue(interstitials.lastDismissedTime > 0);
    }

    @Test
    public void theBannerShowsAPlaceholderAdAndReportsItsImpression() throws Exception {
        AdsKitMopub sdk = startSdk(new ArrayList<>());
        idle();
        AttributeParser.bannerManager = new BannerManager(
                new KeyValueConfig(Collections.singletonMap("banner_default", "YOUR_BANNER_AD_UNIT_ID")),
                ConsentModule.provideConsentManager(), sdk.getBannerManagerWrapper());
        sdk.addILRDListener(new IlrdAnalyticsListener(eventLogger));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerContainer banner = new BannerContainer(activity);
        banner.setMetaPlacement("banner_default");
        banner.showBanner();
        MoPubView adView = (MoPubView) banner.getChildAt(0);
        assertEquals(1, adView.getChildCount());
        assertEquals(1, logged.size());
        assertTrue(logged.get(0).startsWith("adilrd_impression_data {"));
        org.json.JSONObject impression = new org.json.JSONObject(logged.get(0).substring(23));
        assertEquals("YOUR_BANNER_AD_UNIT_ID", impression.getJSONObject("data").getString("adunit_id"));
        banner.hideBanner();
        assertEquals(View.INVISIBLE, adView.getVisibility());
    }

    @Test
    public void theRewardedVideoIsLoadedShownAndRewarded() {
        AdsKitMopub sdk = startSdk(new ArrayList<>());
        idle();
        RewardedVideoManager rewarded = new RewardedVideoManager(sdk.getRewardedVideoManagerWrapper(),
                ActivityLifecycleDispatcher.instance, ConsentModule.provideConsentManager(),
                new PlacementMapping(10, Collections.singletonMap("reward_default", "YOUR_REWARDED_AD_UNIT_ID")),
                Looper.getMainLooper().getThread(), new android.os.Handler(Looper.getMainLooper()));
        List<Integer> statuses = new ArrayList<>();
        rewarded.listeners.add(event -> statuses.add(event.getStatus()));
        rewarded.listeners.add(new RewardedVideoAnalyticsListener(eventLogger));
        // The video SDK starts with the first activity.
        Robolectric.buildActivity(Activity.class).setup();

        assertTrue(rewarded.loadRewardedVideo("reward_default"));
        idle();
        assertTrue(rewarded.hasRewardedVideo("reward_default"));
        assertTrue(rewarded.showRewardedVideo("reward_default"));
        ActivityController<MoPubFullscreenActivity> video = startNext(MoPubFullscreenActivity.class);
        ArrayList<View> watch = new ArrayList<>();
        video.get().getWindow().getDecorView().findViewsWithText(watch, "Watch to the end", View.FIND_VIEWS_WITH_TEXT);
        watch.get(0).performClick();
        assertEquals(Arrays.asList(2001, 2004, 2003, 1000, 1002), statuses);
        assertEquals(1, logged.size());
        assertTrue(logged.get(0), logged.get(0).startsWith("admediation_try_to_display_v1 {\"mwm_placement\":\"reward_default\",\"type\":\"REWARD\""));
        assertFalse(rewarded.hasRewardedVideo("reward_default"));
    }

    /** AdsKit refuses to start while a legacy JSON config file exists, and none is shipped. */
    @Test
    public void noLegacyConfigFileIsFound() {
        int[] ids = {AdsKitIntegers.mwm_ads_kit_config_banner, AdsKitIntegers.mwm_ads_kit_config_interstitial,
                AdsKitIntegers.mwm_ads_kit_config_rewarded_video, R.raw.mwm_ads_kit_config_native_ads};
        for (int id : ids) {
            try {
                AttributeParser.loadConfig(app.getResources(), id);
                throw new AssertionError("found config " + id);
            } catch (ads.format.AdException expected) {
            }
        }
        assertFalse(com.ralvalor.sdk.adskit.internal.nativead.NativeAdsModule.isConfigJsonFileExists(app));
    }
}
