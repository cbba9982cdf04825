package com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;
import com.ralvalor.sdk.billingkit.BillingModule;
import com.ralvalor.toonify.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.billing.SkuDetailsProvider;
import app.billing.BillingCallbacks;
import app.di.OnBoardingFactory;
import app.screen.setup.DefaultListener;
import app.screen.setup.NoOpScreenTracker;
import billing.config.BaseConfig;
import e.o.a.a.b.j.patchsync.PatchManifest;
import e.o.c.onboarding.OnBoardingFlowManager;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import ui.screen.model.FilterSpec;
import ui.screen.model.ForceOrientation;
import ui.screen.model.Listeners;
import ui.screen.model.LoginListener;
import ui.screen.model.Priority;
import ui.screen.model.ScreenConfig;
import ui.screen.model.ScreenSet;

/** Onboarding pager on the built-in screens, started by the onboarding flow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnBoardingActivityTest {

    private Application app;
    private OnBoardingActivity activity;
    private OnBoardingFlowManager flow;

    /** The app's purchase flow waits for the app graph; these pages start no purchase or sign-in. */
    private static final LoginListener UNUSED_LOGIN = new LoginListener() {
        @Override
        public void startLogin(android.app.Activity activity, String provider, Error error) {
        }

        @Override
        public void onResult(Result result) {
        }
    };

    private static List<ScreenConfig> configs(int... layouts) {
        List<ScreenConfig> list = new ArrayList<>();
        for (int layout : layouts) {
            list.add(new ScreenConfig(true, ForceOrientation.NONE, layout, new HashMap<>(), null));
        }
        return list;
    }

    /** The dynamic-screen graph with the built-in screens, as SolleVikInitializer builds it. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BillingCallbacks billing = new BillingModule(new BaseConfig(app), new ArrayList<>()).getBillingManager();
        ScreenSet screens = new ScreenSet(-1, true, true, ForceOrientation.PORTRAIT,
                configs(R.layout.view_dynamic_screen_on_boarding_description_1, R.layout.view_dynamic_screen_on_boarding_description_2,
                        R.layout.view_dynamic_screen_on_boarding_description_3, R.layout.view_dynamic_screen_on_boarding_description_paywall_default),
                configs(R.layout.view_dynamic_screen_on_boarding_page_1, R.layout.view_dynamic_screen_on_boarding_page_2,
                        R.layout.view_dynamic_screen_on_boarding_page_3, R.layout.view_dynamic_screen_on_boarding_page_paywall_default),
                null, configs(R.layout.view_dynamic_screen_on_boarding_background).get(0), new HashMap<>(), null);
        SolleVik.screenLoader = null;
        SolleVik.screenStore = null;
        ServiceLocator.instance = new ServiceLocator(app, "toonify", "key", "1.0", "user", screens, null, new ArrayList<>(),
                new SkuDetailsProvider(app, billing), Listeners.emptyCallback, Listeners.emptyTag,
                UNUSED_LOGIN, DefaultListener.INSTANCE, new Priority.DefaultPriority(),
                Listeners.emptyEvent, new NoOpScreenTracker());
        ServiceLocator.getIdentityProvider().screen = new FilterSpec(false, false, false, false, null, null, null, null, null);
        ((PatchManifest) ServiceLocator.getPatchManager()).markSynchronized();

        flow = (OnBoardingFlowManager) OnBoardingFactory.INSTANCE.invoke();
        flow.start();
        Intent started = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(OnBoardingActivity.class, started).setup().get();
    }

    /** Clicks a control after the debounce window of the click listeners. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean completed() {
        return app.getSharedPreferences("dynamic_screen_screen_on_boarding_storage", 0)
                .getBoolean("key.key_on_boarding_complete", false);
    }

    @Test
    public void pagesMoveNextPreviousAndToLastThenFinishCloses() {
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        assertEquals(4, activity.descriptionViews.size());
        click(R.id.view_dynamic_screen_on_boarding_page_1_next);
        assertEquals(1, activity.viewPager.getCurrentItem());
        click(R.id.view_dynamic_screen_on_boarding_page_2_previous);
        assertEquals(0, activity.viewPager.getCurrentItem());
        click(R.id.view_dynamic_screen_on_boarding_page_1_next);
        click(R.id.view_dynamic_screen_on_boarding_page_2_last);
        assertEquals(3, activity.viewPager.getCurrentItem());

        // The flow starts the pager with back doing nothing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        click(R.id.view_dynamic_screen_on_boarding_page_paywall_default_finish);
        assertTrue(activity.isFinishing());
        assertTrue(completed());
    }

    @Test
    public void skipClosesAndStoresCompletionSoTheFlowDoesNotStartAgain() {
        assertTrue(flow.isReady());
        click(R.id.view_dynamic_screen_on_boarding_page_1_skip);
        assertTrue(activity.isFinishing());
        assertTrue(completed());

        assertFalse(flow.isReady());
        flow.start();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backFinishesWhenTheBehaviourSaysSo() {
        Intent intent = new Intent(app, OnBoardingActivity.class)
                .putExtra("EXTRA_KEY_BACK_PRESSED_BEHAVIOUR", "BACK_PRESSED_BEHAVIOUR_FINISH")
                .putExtra("EXTRA_KEY_FLOW_ID", "flow");
        OnBoardingActivity finishing = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        finishing.onBackPressed();
        assertTrue(finishing.isFinishing());
        assertFalse(completed());
    }
}
