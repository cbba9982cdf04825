package com.ralvalor.toonify.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    /** Job 1: the graphs are built, the start-up chain runs and the loader overlay shows until it is done. */
    @Test
    public void startUpBuildsTheGraphsAndShowsTheLoaderUntilTheChainIsDone() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(AppComponents.instance);
        assertNotNull(ServiceLocator.instance);
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        InitializerGroup chain = (InitializerGroup) AppComponents.instance.configStore.getValue();
        assertTrue(chain.getStatus() != LoadStatus.IDLE);
        View loader = activity.findViewById(R.id.main_activity_fullscreen_loader_view_loader);
        assertEquals(chain.getStatus() == LoadStatus.INITIALIZED ? View.GONE : View.VISIBLE,
                ((View) loader.getParent().getParent()).getVisibility());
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
