/*
 * Drives InputImageImportActivity under Robolectric with native graphics so that bitmaps are
 * really encoded and decoded. A start intent carries JSON metadata naming the image "a" with a 512
 * by 512 limit. The activity then asks for a file with ACTION_GET_CONTENT, and the test answers
 * that request with a file URI as the activity result. The import runs on the importer's handler
 * looper and then on the main looper, so the test idles both before it reads the stored JSON from
 * shared preferences and the latest toast. StandIns.start runs once for the class and
 * StandIns.forgetTheStart runs after every test.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.input_image_import_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.ralvalor.toonify.main_activity.StandIns;

import imageimport.HandlerImportContext;
import imageimport.ImageFileImporter;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A dynamic screen's input image is picked, decoded, scaled to fit, stored and announced. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputImageImportActivityTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void dropGraphs() {
        StandIns.forgetTheStart();
    }

    /**
     * By the end of setup (create, start, resume) the activity has already launched its picker,
     * which is why callers can read the pending request straight away.
     */
    private static ActivityController<InputImageImportActivity> openImport() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InputImageImportActivity.class)
                .putExtra("INPUT_IMAGE_IMPORT_METADATA", "{\"id\":\"a\",\"image_max_width\":512,\"image_max_height\":512}");
        return Robolectric.buildActivity(InputImageImportActivity.class, start).setup();
    }

    /**
     * Runs one whole import of the given file and returns the stored JSON object, whose values are
     * file paths keyed by image id. A failed import leaves it with no entries, and a missing
     * preference reads as "{}".
     */
    private static JSONObject importImage(File picked) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InputImageImportActivity activity = openImport().get();
        // The pending request is taken off the shadow here, so the same intent can be passed back
        // to receiveResult as the answer to that request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The activity is already finishing once it has the result, before any decoding has run.
        assertTrue(activity.isFinishing());
        // The importer's context is cast down to reach its handler. Idling that handler's looper
        // runs the queued import, and then idling the main looper runs the work posted back to it.
        HandlerImportContext worker = (HandlerImportContext) ((ImageFileImporter) ServiceLocator.getImageImporter()).context;
        shadowOf(worker.handler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return new JSONObject(app.getSharedPreferences("dynamic_screen_screen_input_manager", Context.MODE_PRIVATE)
                .getString("dynamic_screen_screen_input_manager_input_image", "{}"));
    }

    @Test
    public void importScalesAndStoresTheImageAndRefusesAFileThatIsNoImage() throws Exception {
        // A 1024 by 256 PNG against the 512 by 512 limit: the width is the bound side, so the
        // scale is 512 / 1024 = 0.5, which gives 512 by 128 and keeps the 4:1 ratio.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(1024, 256, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        JSONObject stored = importImage(picked);
        assertEquals("Import succeeded", ShadowToast.getTextOfLatestToast());
        Bitmap imported = BitmapFactory.decodeFile(stored.getString("a"));
        assertEquals(512, imported.getWidth());
        assertEquals(128, imported.getHeight());

        // The same path is overwritten with plain text, so decoding fails. The stored object then
        // has length 0 and the failure toast is the latest one.
        Files.write(picked.toPath(), "not an image".getBytes());
        assertEquals(0, importImage(picked).length());
        assertEquals("Failed to import image", ShadowToast.getTextOfLatestToast());
    }

    /**
     * recreate destroys and rebuilds the activity with its saved state. The first picker request
     * was already taken off the shadow, so a null here means the new instance queued no second
     * request.
     */
    @Test
    public void aRecreatedScreenOpensNoSecondPicker() {
        ActivityController<InputImageImportActivity> screen = openImport();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen.get()).getNextStartedActivityForResult().intent.getAction());
        screen.recreate();
        assertNull(shadowOf(screen.get()).getNextStartedActivityForResult());
    }
}
