package com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.ralvalor.toonify.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.screen.setup.DefaultListener;
import app.screen.setup.NoOpScreenTracker;
import e.o.a.a.b.j.patchsync.PatchManifest;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import ui.screen.model.ForceOrientation;
import ui.screen.model.Listeners;
import ui.screen.model.LoginListener;
import ui.screen.model.Priority;
import ui.screen.model.ScreenConfig;
import ui.screen.model.ScreenSet;

/** Job: a custom dynamic screen ("store") opens by name and shows or hides its items by their filters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomScreenActivityTest {

    private static final String NS = "xmlns:android=\"http://schemas.android.com/apk/res/android\""
            + " xmlns:app=\"http://schemas.android.com/apk/res-auto\"";
    private static final String ACTIONS = "com.ralvalor.android.sdk.dynamic_screen.view_action.";
    private static final String VIEWS = "com.ralvalor.android.sdk.dynamic_screen.view.";

    private Application app;
    private Activity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The graph as SolleVikInitializer builds it: the built-in "store" screen, forced to portrait.
        Map<String, ScreenConfig> screens = new HashMap<>();
        screens.put("store", new ScreenConfig(true, ForceOrientation.PORTRAIT, R.layout.view_dynamic_screen_store, new HashMap<>(), null));
        ScreenSet screenSet = new ScreenSet(-1, true, true, ForceOrientation.PORTRAIT, new ArrayList<>(), new ArrayList<>(), null, null, screens, null);
        LoginListener billing = new LoginListener() {
            @Override public void startLogin(Activity activity, String sku, Error error) { }
            @Override public void onResult(Result result) { }
        };
        ServiceLocator.instance = new ServiceLocator(app, "proj", "appKey", "1.0", "user", screenSet, null, new ArrayList<>(),
                sku -> null, Listeners.emptyCallback, Listeners.emptyTag, billing, DefaultListener.INSTANCE,
                new Priority.DefaultPriority(), Listeners.emptyEvent, new NoOpScreenTracker());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ServiceLocator.instance = null;
    }

    private CustomScreenActivity open(boolean transparent) {
        return open(transparent, "store");
    }

    private CustomScreenActivity open(boolean transparent, String screenName) {
        if (transparent) {
            CustomScreenTransparentActivity.start(host, screenName, "home", "flow-1");
        } else {
            CustomScreenActivity.start(host, screenName, "home", "flow-1");
        }
        Intent started = shadowOf(host).getNextStartedActivity();
        Class<? extends CustomScreenActivity> type = transparent ? CustomScreenTransparentActivity.class : CustomScreenActivity.class;
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void builtInStoreOpensByNameAndItsCloseButtonFinishes() {
        CustomScreenActivity store = open(false);
        assertFalse(store.isFinishing());
        assertEquals(app.getString(R.string.view_dynamic_screen_store),
                ((android.widget.TextView) ((android.view.ViewGroup) store.container.getChildAt(0)).getChildAt(0)).getText().toString());
        // Only the opaque activity applies the screen's forced orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, store.getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, open(true).getRequestedOrientation());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        store.findViewById(R.id.view_dynamic_screen_store_close).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void unknownScreenOrFinishedFlowClosesTheActivity() {
        assertTrue(open(false, "no_such_screen").isFinishing());
        // A return-to-app action records the flow id; the screen of that flow then closes itself.
        ServiceLocator.getDeviceStore().ids.add("flow-1");
        assertTrue(open(false).isFinishing());
    }

    @Test
    public void syncedStoreShowsAndHidesItsItemsByTheirFilters() throws Exception {
        File patch = new File(app.getFilesDir(), "dynamic_screen_patches/patch");
        patch.mkdirs();
        Files.write(new File(patch, "patch_manifest.json").toPath(), ("{\"patch_index\":0,\"patch_id\":\"p1\",\"patches_id\":\"ps1\","
                + "\"custom_screens\":{\"store\":{\"layout\":\"store\"}}}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(patch, "store.xml").toPath(), ("<FrameLayout " + NS + " android:layout_width=\"match_parent\" android:layout_height=\"match_parent\">"
                + item("offer") + item("thanks") + item("banner")
                + "<" + VIEWS + "SolleVikMetadataView android:id=\"@+id/ds_metadata_id\" android:layout_width=\"0dp\" android:layout_height=\"0dp\">"
                + action("SolleVikShowActionView", "offer", "val_false")
                + action("SolleVikShowActionView", "thanks", "val_true")
                + action("SolleVikHideActionView", "banner", "val_false")
                + "</" + VIEWS + "SolleVikMetadataView></FrameLayout>").getBytes(StandardCharsets.UTF_8));
        ((PatchManifest) ServiceLocator.getPatchManager()).patchLoader.loadManifest();

        CustomScreenActivity store = open(false);
        // The user is not premium: shown to non-premium, hidden from premium, hidden from non-premium.
        assertEquals(View.VISIBLE, store.container.findViewWithTag("offer").getVisibility());
        assertEquals(View.INVISIBLE, store.container.findViewWithTag("thanks").getVisibility());
        assertEquals(View.INVISIBLE, store.container.findViewWithTag("banner").getVisibility());
    }

    private static String item(String name) {
        return "<TextView android:id=\"@+id/" + name + "\" android:tag=\"" + name + "\" android:text=\"" + name + "\""
                + " android:layout_width=\"wrap_content\" android:layout_height=\"wrap_content\"/>";
    }

    private static String action(String type, String target, String premium) {
        return "<" + ACTIONS + type + " app:ds_target=\"@id/" + target + "\"><" + VIEWS + "SolleVikFilterView>"
                + "<" + VIEWS + "SolleVikBooleanFilterValueView app:ds_key=\"user_is_premium\" app:ds_value=\"" + premium + "\"/>"
                + "</" + VIEWS + "SolleVikFilterView></" + ACTIONS + type + ">";
    }
}
