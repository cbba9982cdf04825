/*
 * Opens custom dynamic screens by name in real Robolectric activities and checks what their
 * layouts and action views do. Most tests go through openSynced, which writes a patch manifest and
 * a store.xml layout into the patch manager's directory and reloads the manifest. The screen is
 * then started through open, always with the same origin "home" and flow id "flow-1". The small
 * builders item, action and filter assemble the layout as XML text. A follow-up action is nested
 * as a child element of the action that triggers it.
 */
package com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalor.toonify.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sollevik.binding.ActionBinder;
import app.di.AppComponents;
import app.gifts.Gift;
import app.gifts.GiftStore;
import com.ralvalor.android.sdk.dynamic_screen.internal.input_image_import_activity.InputImageImportActivity;
import com.ralvalor.toonify.main_activity.StandIns;
import e.o.a.a.b.j.patchsync.FeatureConfig;
import e.o.a.a.b.j.patchsync.PatchManifest;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import input.SharedPrefsInputManager;
import ui.screen.model.SubscriptionProduct;

/** A custom dynamic screen ("store") of the app's own graph opens by name, shows or hides its items by their filters and runs its actions. */
@RunWith(RobolectricTestRunner.class)
public class CustomScreenActivityTest {

    /**
     * Namespace declarations placed on the root of every written layout; the app namespace carries
     * the ds_ attributes.
     */
    private static final String NS = "xmlns:android=\"http://schemas.android.com/apk/res/android\""
            + " xmlns:app=\"http://schemas.android.com/apk/res-auto\"";
    /**
     * Package prefixes that make the action view and view tags fully qualified in the layout text.
     */
    private static final String ACTIONS = "com.ralvalor.android.sdk.dynamic_screen.view_action.";
    private static final String VIEWS = "com.ralvalor.android.sdk.dynamic_screen.view.";

    private Application app;
    private Activity host;

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    /** The app's own graph, with its built-in "store" screen, forced to portrait. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandIns.forgetTheStart();
    }

    private CustomScreenActivity open(boolean transparent) {
        return open(transparent, "store");
    }

    /**
     * Starts the screen from host and takes the intent Robolectric recorded. It checks that the
     * intent targets the requested activity class, then builds that activity from the intent so
     * the intent's extras reach it.
     */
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
        // The first child of the container's first child shows the store title string.
        assertEquals(app.getString(R.string.view_dynamic_screen_store),
                ((android.widget.TextView) ((android.view.ViewGroup) store.container.getChildAt(0)).getChildAt(0)).getText().toString());
        // Only the opaque activity applies the screen's forced orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, store.getRequestedOrientation());
        // The transparent variant of the same screen leaves the orientation unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, open(true).getRequestedOrientation());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        store.findViewById(R.id.view_dynamic_screen_store_close).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void unknownScreenOrFinishedFlowClosesTheActivity() {
        // An unknown screen name finishes the activity at once.
        assertTrue(open(false, "no_such_screen").isFinishing());
        // A return-to-app action records the flow id; the screen of that flow then closes itself.
        ServiceLocator.getUniqueIds().ids.add("flow-1");
        // flow-1 is the flow id that open passes, so the store now closes itself.
        assertTrue(open(false).isFinishing());
    }

    @Test
    public void syncedStoreShowsAndHidesItsItemsByTheirFilters() throws Exception {
        CustomScreenActivity store = openSynced(item("offer") + item("thanks") + item("banner"),
                action("SolleVikShowActionView", "offer", filter("val_false"))
                + action("SolleVikShowActionView", "thanks", filter("val_true"))
                + action("SolleVikHideActionView", "banner", filter("val_false")));
        // The user is not premium: shown to non-premium, hidden from premium, hidden from non-premium.
        assertEquals(View.VISIBLE, store.container.findViewWithTag("offer").getVisibility());
        // Hidden items end up INVISIBLE rather than GONE, so they keep their place in the vertical
        // layout.
        assertEquals(View.INVISIBLE, store.container.findViewWithTag("thanks").getVisibility());
        assertEquals(View.INVISIBLE, store.container.findViewWithTag("banner").getVisibility());
    }

    /** The premium pass grants the app's gift and runs its follow-up; the ad reward's follow-up runs and the screen closes. */
    @Test
    public void premiumPassAndAdRewardRunTheirFollowUps() throws Exception {
        // Each follow-up is written as a child action element of the action that triggers it.
        CustomScreenActivity store = openSynced(item("pass") + item("bonus") + item("reward") + item("gift"),
                action("SolleVikOfferPremiumPassActionView", "pass", action("SolleVikShowActionView", "bonus", ""))
                + action("SolleVikAdsRewardActionView", "reward", action("SolleVikShowActionView", "gift", "")));
        click(store, "pass");
        // Clicking the pass adds the app's gift to the gift store held by AppComponents.
        assertTrue(((GiftStore) AppComponents.instance.giftStore.getValue()).getGifts().contains(Gift.GiftFromSolleVik));
        assertEquals(View.VISIBLE, store.container.findViewWithTag("bonus").getVisibility());
        // The pass leaves the screen open; only the ad reward clicked below finishes it.
        assertFalse(store.isFinishing());
        click(store, "reward");
        assertEquals(View.VISIBLE, store.container.findViewWithTag("gift").getVisibility());
        assertTrue(store.isFinishing());
    }

    /** Stored input texts, prices and trial days are injected into texts; the eye unmasks the password. */
    @Test
    public void textsAreInjectedAndTheEyeUnmasksThePassword() throws Exception {
        // A weekly product with the price text "4.99 EUR" and 3 trial days, together with the
        // stored input text name=Ada, feeds the placeholders below.
        ServiceLocator.getInstance().screenList.add(new SubscriptionProduct("sub.weekly", "EUR", 4.99F, "4.99 EUR", 3, "week"));
        ((SharedPrefsInputManager) ServiceLocator.getInputManager()).setInputText("name", "Ada");
        // Placeholders are replaced in place: [INPUT_TEXT_ID:name] by the stored input,
        // [IAP_PRICE] by the product's price text and [NB_DAYS_FREE_TRIAL] by its trial days. This
        // yields the two expected strings.
        CustomScreenActivity store = openSynced(item("TextView", "hello", "Hi [INPUT_TEXT_ID:name]")
                + item("TextView", "price", "[IAP_PRICE] after [NB_DAYS_FREE_TRIAL] days") + item("EditText", "password", "secret") + item("eye"),
                action("SolleVikInjectInputTextActionView", "hello", "")
                + action("SolleVikInjectBillingTextActionView app:ds_injectBillingTextSku=\"sub.weekly\"", "price", "")
                + action("SolleVikClickActionView app:ds_clickActionEventPayload=\"eye\"", "eye", action("SolleVikShowPasswordActionView", "password", "")));
        assertEquals("Hi Ada", text(store, "hello"));
        assertEquals("4.99 EUR after 3 days", text(store, "price"));

        EditText password = store.container.findViewWithTag("password");
        // Masks the field first, so that the switch made by the eye's click can be observed.
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        click(store, "eye");
        // The eye's click action runs its nested show-password action on the password field.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    /** The import action opens the import screen with its limits; the picture it stores reaches the preview. */
    @Test
    public void importOpensTheImportScreenAndTheStoredPictureReachesThePreview() throws Exception {
        // The import and preview actions share the id avatar, which ties the stored picture to the
        // preview.
        CustomScreenActivity store = openSynced(item("import") + item("ImageView", "preview", ""),
                action("SolleVikInputImageImportActionView app:ds_inputImageImportId=\"avatar\""
                        + " app:ds_inputImageImportMaxWidthPixel=\"2\" app:ds_inputImageImportMaxHeightPixel=\"2\"", "import", "")
                + action("SolleVikInputImagePreviewActionView app:ds_inputImageImportId=\"avatar\"", "preview", ""));
        ImageView preview = store.container.findViewWithTag("preview");
        // Nothing is stored under avatar yet, so the preview has no drawable.
        assertNull(preview.getDrawable());
        click(store, "import");
        // The import screen is started through the application, so the intent is recorded on app
        // rather than on the store activity.
        Intent importing = shadowOf(app).getNextStartedActivity();
        assertEquals(InputImageImportActivity.class.getName(), importing.getComponent().getClassName());
        // The limits travel as JSON in the INPUT_IMAGE_IMPORT_METADATA extra, with width and
        // height 2 written as numbers.
        assertEquals("{\"id\":\"avatar\",\"image_max_width\":2,\"image_max_height\":2}", importing.getStringExtra("INPUT_IMAGE_IMPORT_METADATA"));

        // What the import screen stores once the picture is imported (InputImageImportActivityTest).
        File picture = new File(app.getCacheDir(), "avatar.png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", picture);
        ((SharedPrefsInputManager) ServiceLocator.getInputManager()).setInputImage("avatar", picture.getPath());
        // The preview holds a drawable immediately after the path is stored, with no looper idling
        // in between.
        assertNotNull(preview.getDrawable());
    }

    /** A layout without its metadata view, or whose action names an unknown target, fails to open. */
    @Test
    public void layoutWithoutMetadataViewOrWithAnUnknownTargetFails() {
        // With null actions no metadata view is written, and the NullPointerException is thrown
        // from CustomScreenActivity's own code.
        assertEquals(CustomScreenActivity.class.getName(), assertThrows(NullPointerException.class,
                () -> openSynced(item("offer"), null)).getStackTrace()[0].getClassName());
        // A ds_target naming an id that no view carries fails inside ActionBinder instead.
        assertEquals(ActionBinder.class.getName(), assertThrows(NullPointerException.class,
                () -> openSynced(item("offer"), action("SolleVikCloseActionView", "nowhere", ""))).getStackTrace()[0].getClassName());
    }

    /**
     * Publishes a patch whose "store" screen holds the given views and a metadata view with the given action views
     * (none without actions), as a finished sync leaves it, and opens it.
     */
    private CustomScreenActivity openSynced(String views, String actions) throws Exception {
        // The patch manager is read through its PatchManifest type to reach its sync mode and its
        // loader.
        PatchManifest patches = (PatchManifest) ServiceLocator.getPatchManager();
        // The start's own sync runs on its thread and drops the loaded patch, so it ends before this patch is written.
        for (int wait = 0; wait < 500 && patches.syncMode != FeatureConfig.SyncMode.SYNCHRONIZED; wait++) {
            // Each round sleeps 10 ms and idles the main looper, for at most 500 rounds or about 5
            // s. The loop ends either way, whether or not the sync finished.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The manifest maps the custom screen store to the layout named store, which is written
        // next to it as store.xml.
        File patch = new File(patches.patchLoader.getPatchDir(), "patch");
        patch.mkdirs();
        Files.write(new File(patch, "patch_manifest.json").toPath(), ("{\"patch_index\":0,\"patch_id\":\"p1\",\"patches_id\":\"ps1\","
                + "\"custom_screens\":{\"store\":{\"layout\":\"store\"}}}").getBytes(StandardCharsets.UTF_8));
        // Writes a vertical LinearLayout holding the items, followed by a zero-size metadata view
        // with the actions. Null actions leave the metadata view out, while an empty string still
        // writes an empty one.
        Files.write(new File(patch, "store.xml").toPath(), ("<LinearLayout " + NS + " android:orientation=\"vertical\""
                + " android:layout_width=\"match_parent\" android:layout_height=\"match_parent\">" + views + (actions == null ? ""
                : "<" + VIEWS + "SolleVikMetadataView android:id=\"@+id/ds_metadata_id\" android:layout_width=\"0dp\" android:layout_height=\"0dp\">"
                + actions + "</" + VIEWS + "SolleVikMetadataView>") + "</LinearLayout>").getBytes(StandardCharsets.UTF_8));
        // Loads the files just written; this call must follow both writes for the store screen to
        // use this layout.
        patches.patchLoader.loadManifest();
        return open(false);
    }

    /**
     * Lets a second of main-looper time pass, then clicks. It requires performClick to return
     * true, which happens only when a click listener is set, and finally runs whatever the click
     * posted.
     */
    private static void click(CustomScreenActivity screen, String name) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.container.findViewWithTag(name).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(CustomScreenActivity screen, String name) {
        return ((TextView) screen.container.findViewWithTag(name)).getText().toString();
    }

    private static String item(String name) {
        return item("TextView", name, name);
    }

    /**
     * Gives the view an id and a tag with the same name, so both ds_target references and
     * findViewWithTag can reach it.
     */
    private static String item(String type, String name, String text) {
        return "<" + type + " android:id=\"@+id/" + name + "\" android:tag=\"" + name + "\" android:text=\"" + text + "\""
                + " android:layout_width=\"wrap_content\" android:layout_height=\"wrap_content\"/>";
    }

    /**
     * Only the first word of type names the element. For a type such as "X app:k=\"v\"", the
     * opening tag keeps the attribute and the closing tag is just X.
     */
    private static String action(String type, String target, String children) {
        String tag = type.split(" ")[0];
        return "<" + ACTIONS + type + " app:ds_target=\"@id/" + target + "\">" + children + "</" + ACTIONS + tag + ">";
    }

    /**
     * A filter view with one boolean value on user_is_premium, either val_true or val_false.
     */
    private static String filter(String premium) {
        return "<" + VIEWS + "SolleVikFilterView><" + VIEWS + "SolleVikBooleanFilterValueView app:ds_key=\"user_is_premium\""
                + " app:ds_value=\"" + premium + "\"/></" + VIEWS + "SolleVikFilterView>";
    }
}
