/*
 * Drives the consent flow under Robolectric. AdsKitMopub is initialized and ConsentModule is bound
 * to its consent wrapper. The consent screen is then opened twice, once to accept and once to
 * decline. Each choice is checked in the stored preference, in MoPub's consent status, in the
 * listener's event types and in the events passed to the overridden EventLogger. Static fields are
 * reset before each test because the process keeps them between tests.
 */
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentStatus;
import com.ralvalor.sdk.adskit.AdsKitMopub;
import com.ralvalor.sdk.adskit.R;
import com.ralvalor.sdk.adskit.internal.consent.ConsentActivity;
import com.ralvalor.sdk.adskit.internal.consent.ConsentManager;
import com.ralvalor.sdk.adskit.internal.consent.ConsentModule;

import ads.analytics.UserConsentAnalyticsListener;
import app.lifecycle.ActivityLifecycleDispatcher;
import pelnovik.core.EventLogger;

/** The ads kit's consent screen over the ad SDK stand-in, joined as AdsKit joins it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The events that reach the app's EventLogger, as "name value". */
    private final List<String> logged = new ArrayList<>();

    /**
     * Records each event into logged as name, a space, then value, instead of sending it.
     */
    private final EventLogger eventLogger = new EventLogger(app, null, null) {
        @Override
        public void logEvent(String eventType, String value) {
            logged.add(eventType + " " + value);
        }
    };

    /** The process keeps static state from test to test; a new app starts without it. */
    @Before
    public void clearStaticState() {
        // Without these resets, initialize and init would find the previous test's singletons.
        ReflectionHelpers.setStaticField(MoPub.class, "sdkInitialized", false);
        ReflectionHelpers.setStaticField(MoPub.class, "personalInfoManager", null);
        ReflectionHelpers.setStaticField(ConsentModule.class, "consentManager", null);
    }

    private static <T extends Activity> ActivityController<T> startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails unless the very next started activity has this type, then builds and resumes it
        // with the launching intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void grantAndRevokeOnTheConsentScreenChangeTheStoredConsent() {
        // AdsKitMopub started as AdsKit starts it, with the app's lifecycle dispatcher.
        AdsKitMopub sdk = new AdsKitMopub();
        // The completion callback does nothing; the looper idle below lets initialization finish.
        sdk.initialize(app, "YOUR_INTERSTITIAL_AD_UNIT_ID", () -> { });
        ConsentModule.init(app, sdk.getConsentWrapper());
        ActivityLifecycleDispatcher.instance = new ActivityLifecycleDispatcher();
        app.registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher.instance);
        // Runs the tasks posted during start-up before the consent manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        ConsentManager consent = ConsentModule.provideConsentManager();
        List<Integer> events = new ArrayList<>();
        consent.addUserConsentListener(event -> events.add(event.getEventType()));
        consent.addUserConsentListener(new UserConsentAnalyticsListener(eventLogger));
        // Mode 0 is MODE_PRIVATE; the kit's choice is read back from this file's is_user_agree
        // key.
        SharedPreferences prefs = app.getSharedPreferences("mwm_adskit_sdk_consent", 0);

        sdk.showConsentActivity(app);
        ActivityController<ConsentActivity> screen = startNext(ConsentActivity.class);
        screen.get().findViewById(R.id.mwm_adskit_consent_validate).performClick();
        // Validating closes the screen.
        assertTrue(screen.get().isFinishing());
        assertTrue(prefs.getBoolean("is_user_agree", false));
        assertEquals(ConsentStatus.EXPLICIT_YES, MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus());
        assertFalse("no longer asked", sdk.shouldAskUserConsent());

        sdk.showConsentActivity(app);
        screen = startNext(ConsentActivity.class);
        // Back is pressed first, to show the screen stays up until a button is chosen.
        screen.get().onBackPressed();
        assertFalse("back does not close it", screen.get().isFinishing());
        screen.get().findViewById(R.id.mwm_adskit_consent_decline).performClick();
        assertFalse(prefs.getBoolean("is_user_agree", true));
        assertFalse(consent.getStatus());
        assertEquals(ConsentStatus.EXPLICIT_NO, MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus());
        // One event type per choice, in click order.
        assertEquals(Arrays.asList(2, 3), events);
        // Each logged value is empty, hence the trailing space after the event name.
        assertEquals(Arrays.asList("gdpr_popup_click_ok ", "gdpr_popup_click_no_thanks "), logged);
    }
}
