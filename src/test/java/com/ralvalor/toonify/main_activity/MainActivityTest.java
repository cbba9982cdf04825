package com.ralvalor.toonify.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;
import com.ralvalor.toonify.R;

import app.backpress.BackPressHandler;
import app.backpress.BackPressHandler.BackPressListener.ScreenType;
import app.di.AppComponents;
import app.loader.Initializable.LoadStatus;
import app.screen.setup.ServiceLocator;
import app.startup.InitializerGroup;

/** The app's start under ToonifyApplication (the manifest's application), from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.forgetTheStart();
    }

    /**
     * Job 1: the graphs are built and the start-up chain runs; the loader overlay covers the screen while the chain
     * runs and the due onboarding shows, and goes once the onboarding is done.
     */
    @Test
    public void startUpBuildsTheGraphsAndShowsTheLoaderUntilTheChainIsDone() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertNotNull(AppComponents.instance);
        assertNotNull(ServiceLocator.instance);
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        InitializerGroup chain = (InitializerGroup) AppComponents.instance.configStore.getValue();
        assertEquals(LoadStatus.INITIALIZED, chain.getStatus());
        View loader = (View) activity.findViewById(R.id.main_activity_fullscreen_loader_view_loader).getParent().getParent();
        assertEquals(View.VISIBLE, loader.getVisibility());

        Intent onboarding = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), onboarding.getComponent().getClassName());
        OnBoardingActivity pager = Robolectric.buildActivity(OnBoardingActivity.class, onboarding).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the click debounce
        assertTrue(pager.findViewById(R.id.view_dynamic_screen_on_boarding_page_1_skip).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, loader.getVisibility());
    }

    /** Job 4: stacked screens are asked in priority order; with none taking the press the activity finishes. */
    @Test
    public void backAsksTheScreensInPriorityOrderAndFinishesWhenNoneTakesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackPressHandler back = AppComponents.Accessors.getSolleVikManager();
        List<String> asked = new ArrayList<>();
        BackPressHandler.BackPressListener result = new BackPressHandler.BackPressListener(ScreenType.RESULT) {
            @Override
            public boolean handleBackPress() {
                asked.add("result");
                return true;
            }
        };
        BackPressHandler.BackPressListener camera = new BackPressHandler.BackPressListener(ScreenType.CAMERA) {
            @Override
            public boolean handleBackPress() {
                asked.add("camera");
                return false;
            }
        };
        back.addListener(result);
        back.addListener(camera);

        activity.onBackPressed();
        assertEquals(List.of("camera", "result"), asked);
        assertFalse(activity.isFinishing());

        back.removeListener(result);
        back.removeListener(camera);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
