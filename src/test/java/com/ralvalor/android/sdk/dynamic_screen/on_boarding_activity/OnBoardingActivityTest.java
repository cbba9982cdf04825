/*
 * Tests OnBoardingActivity as the onboarding flow launches it. setUp marks the patch manager
 * synchronized, builds the flow from OnBoardingFactory, starts it, and builds the pager from the
 * intent the flow started. The tests move across the four pages with the page buttons and check
 * that finish and skip write the completion flag to shared preferences. They also check that a
 * flow reporting not ready starts nothing, and that the back behaviour given as an intent extra
 * decides whether back closes the pager. Every click first waits one second on the main looper.
 */
package com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralvalor.toonify.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.OnBoardingFactory;
import app.onboarding2.OnBoardingHost;
import com.ralvalor.toonify.main_activity.StandIns;
import e.o.a.a.b.j.patchsync.PatchManifest;
import e.o.c.onboarding.OnBoardingFlowManager;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;

/** Onboarding pager on the app's built-in screens, started by the onboarding flow. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    /**
     * All three are set fresh by setUp before each test, after the class-wide StandIns.start.
     */
    private Application app;
    private OnBoardingActivity activity;
    private OnBoardingFlowManager flow;

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    /** The app's own dynamic-screen graph with its built-in screens, synchronized with the stand-in service's empty answer. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ((PatchManifest) ServiceLocator.getPatchManager()).markSynchronized();

        flow = (OnBoardingFlowManager) OnBoardingFactory.INSTANCE.invoke();
        flow.start();
        // The flow starts the pager through the application, so its intent is read from the
        // application's shadow rather than from an activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(OnBoardingActivity.class, started).setup().get();
    }

    @After
    public void tearDown() {
        StandIns.forgetTheStart();
    }

    /** Clicks a control after the debounce window of the click listeners. */
    private void click(int id) {
        // Moving the looper clock one second puts the click outside the listener's window. The
        // idle afterwards runs what the click posted, before any assertion reads the pager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the flag that finish and skip write. Mode 0 is MODE_PRIVATE, and a key that was never
     * written reads as false, meaning not completed.
     */
    private boolean completed() {
        return app.getSharedPreferences("dynamic_screen_screen_on_boarding_storage", 0)
                .getBoolean("key.key_on_boarding_complete", false);
    }

    @Test
    public void pagesMoveNextPreviousAndToLastThenFinishCloses() {
        // Four pages with indexes 0 to 3. Next on page 1 goes to 1, previous on page 2 returns to
        // 0, and last on page 2 jumps straight to 3.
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
        // The flow is ready before the skip. Once completion is stored it reports not ready, and
        // starting it again launches no activity.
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
        // Built by hand instead of through the flow, with the finish back behaviour and a flow id.
        // Back then closes the pager without storing completion, so the flag stays false.
        Intent intent = new Intent(app, OnBoardingActivity.class)
                .putExtra("EXTRA_KEY_BACK_PRESSED_BEHAVIOUR", "BACK_PRESSED_BEHAVIOUR_FINISH")
                .putExtra("EXTRA_KEY_FLOW_ID", "flow");
        OnBoardingActivity finishing = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        finishing.onBackPressed();
        assertTrue(finishing.isFinishing());
        assertFalse(completed());
    }

    @Test
    public void withoutDescriptionsAnIdOnNoPageIsNotVisible() {
        // A patch may give its pages no description screens.
        activity.descriptionViews.clear();
        // A freshly generated id belongs to no view, so with the description list emptied, asking
        // about page 0 has to answer false.
        assertFalse(new OnBoardingHost(activity).isViewIdVisible(0, View.generateViewId()));
    }
}
