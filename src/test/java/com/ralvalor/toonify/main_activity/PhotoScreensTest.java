/*
 * Drives MainActivity under Robolectric through its camera, camera preview, photo selection and
 * two-photo selection screens, and checks their visibilities and the profile and secondary photo
 * paths that VolumeStore keeps. Each test builds the activity with start(), which can grant the
 * camera permission first. It writes small red JPEGs into the cache directory with photo() and
 * reaches the app's managers through AppComponents.Accessors. A screen is found as the parent of a
 * view id from its merged layout, and asynchronous steps are awaited with idleUntil, which pumps
 * the main looper. StandIns.start() must run before any application is built, and the @After
 * clears the picture property and the app's static graphs so that each test's application starts
 * afresh.
 */
package com.ralvalor.toonify.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.celebrity.data.CelebrityEntry;
import app.di.AppComponents;
import app.photos.VolumeStore;
import app.selection.SelectionManager;
import app.selection.SelectionManager.SelectionType;
import com.ralvalor.android.sdk.camera.CameraView;
import com.ralvalor.toonify.R;
import com.ralvalor.toonify.camera_permission_transparent_activity.CameraPermissionTransparentActivity;
import com.ralvalor.toonify.photo_selection_view.PhotoSelectionView;
import d.e.b.b2;
import e.o.c.transformation.TransformationManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The camera, camera preview, photo selection and two-photo selection screens, from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScreensTest {

    /**
     * Runs before the first test builds ToonifyApplication, so the app's settings already point at
     * the loopback servers when it starts.
     */
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void clearPictureAndGraphs() {
        // Only the camera test sets this property, and system properties live for the whole JVM,
        // so clearing it keeps the photo path from reaching later tests.
        System.clearProperty(b2.PICTURE_PROPERTY);
        // Nulls the statics that hold the app's graphs, so the next test's activity setup builds a
        // new VolumeStore, SelectionManager and the rest instead of reusing this test's.
        StandIns.forgetTheStart();
    }

    private static MainActivity start(boolean cameraGranted) {
        if (cameraGranted) {
            // The permission is granted on the application shadow before the activity exists, so
            // MainActivity sees it from its first lifecycle call; with false it stays denied and
            // the camera button starts CameraPermissionTransparentActivity, as
            // photoSelectionListsAndControls checks.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        // setup() runs create, start, post-create, resume and visible, so the returned activity
        // has its screens inflated and attached.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Writes a 64 by 64 bitmap filled with red as a JPEG at quality 90 into the app's cache
     * directory and returns the file; a later call with the same name overwrites it.
     */
    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The screen a view id of its own layout lies in (the layouts are merged into their screen view). */
    private static View screenOf(MainActivity activity, int id) {
        // findViewById returns null for an id that is not in the activity's view tree, so such an
        // id throws a NullPointerException here.
        return (View) activity.findViewById(id).getParent();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Pumps the main looper and sleeps 10 ms per round, for at most 500 rounds (about 5 s plus
        // looper time), so work done off the main thread can post back; on timeout it returns
        // quietly and leaves the check to the caller.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Viewfinder, lens switch, shot, retake back to the camera, use as profile photo, close. */
    @Test
    public void cameraShotRetakeUseAndClose() throws Exception {
        // The camera permission is granted, so the camera button opens the camera screen directly.
        MainActivity activity = start(true);
        VolumeStore store = AppComponents.Accessors.getVolumeStore();
        View camera = screenOf(activity, R.id.camera_view_camera_view);
        View preview = camera.findViewById(R.id.camera_view_camera_preview_view);
        CameraView viewfinder = camera.findViewById(R.id.camera_view_camera_view);
        // The asserts at the end rest on this selection: they check that the 'use' tap stores the
        // shot as the profile photo and hides the selection overlay.
        AppComponents.Accessors.getSelectionManager().start(SelectionType.EDIT_PROFILE);
        activity.findViewById(R.id.photo_selection_view_camera).performClick();
        // Runs the work posted by the click before the camera screen and its open camera are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, camera.getVisibility());
        assertNotNull(viewfinder.camera);

        // The test asserts only that the lens changes, not which lens results, so the check holds
        // from either starting lens.
        CameraView.Lens lens = viewfinder.getLens();
        camera.findViewById(R.id.camera_view_toggle_lens).performClick();
        assertNotEquals(lens, viewfinder.getLens());

        // Points the picture property at a freshly written red JPEG before the first shot; it
        // stays set for the retake and the second shot, and the @After clears it.
        System.setProperty(b2.PICTURE_PROPERTY, photo("sensor.jpg").getAbsolutePath());
        camera.findViewById(R.id.camera_view_shot).performClick();
        // The shot finishes asynchronously; idleUntil waits for the preview, and the next line
        // fails if it never appeared.
        idleUntil(() -> preview.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // Retake hides the preview and brings back the camera, so the same camera screen can take
        // the second shot.
        preview.findViewById(R.id.camera_preview_view_retake).performClick();
        assertEquals(View.GONE, preview.getVisibility());
        assertEquals(View.VISIBLE, camera.getVisibility());

        camera.findViewById(R.id.camera_view_shot).performClick();
        idleUntil(() -> preview.getVisibility() == View.VISIBLE);
        preview.findViewById(R.id.camera_preview_view_use).performClick();
        // After 'use', the profile photo lies in the app's files directory; the test checks its
        // parent directory and that it is not empty, not its pixels.
        File profile = new File(store.getProfilePhotoPath());
        assertEquals(activity.getFilesDir(), profile.getParentFile());
        assertTrue(profile.length() > 0);
        assertEquals(View.GONE, camera.getVisibility());
        assertEquals(View.GONE, screenOf(activity, R.id.photo_selection_view_dim).getVisibility());

        // Starting the camera session directly reopens the camera without a selection, so the
        // close control is tested on its own.
        AppComponents.Accessors.getCameraSession().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, camera.getVisibility());
        camera.findViewById(R.id.camera_view_close).performClick();
        assertEquals(View.GONE, camera.getVisibility());
    }

    /**
     * Celebrity and recent lists, a recent photo picked (which starts the pending transformation, though it
     * replaces a photo), camera without permission, more, back (upload: ExternalPickFlowTest).
     */
    @Test
    public void photoSelectionListsAndControls() throws Exception {
        MainActivity activity = start(false);
        VolumeStore store = AppComponents.Accessors.getVolumeStore();
        // Two recent photos are stored; the test expects newer.jpg at the first position of the
        // recent list (see the click on child 0 below), and the 5 ms sleep keeps the two files'
        // write times apart.
        store.setPrimaryVolume(photo("older.jpg").getAbsolutePath());
        Thread.sleep(5);
        String newest = photo("newer.jpg").getAbsolutePath();
        store.setSecondaryVolume(newest);
        SelectionManager selection = AppComponents.Accessors.getSelectionManager();
        PhotoSelectionView overlay = (PhotoSelectionView) screenOf(activity, R.id.photo_selection_view_dim);

        // A configuration with a transformation id opens the overlay and leaves that
        // transformation pending until a photo is picked.
        selection.setConfiguration(new SelectionManager.Configuration(SelectionType.EDIT_PROFILE, "transformation_face_mix_02"));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The celebrity list holds one item per CelebrityEntry constant, and the recent list one
        // per stored photo, here 2.
        assertEquals(CelebrityEntry.values().length, overlay.celebrityAdapter.getItemCount());
        assertEquals(2, overlay.recentAdapter.getItemCount());
        // A RecyclerView has no child views until it is measured and laid out, so without this
        // pass getChildAt(0) would return null.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView recent = overlay.recentRecycler;
        // Picking the first recent cell (newer.jpg) makes it the profile photo, hides the overlay
        // and starts the pending transformation_face_mix_02.
        recent.getChildAt(0).findViewById(R.id.photo_selection_recent_cell_view_photo).performClick();
        assertEquals(newest, store.getProfilePhotoPath());
        assertEquals(View.GONE, overlay.getVisibility());
        TransformationManager transformations = AppComponents.Accessors.getTransformationManager();
        assertEquals("transformation_face_mix_02", transformations.getTransformation().transformationId);
        // Cancels the transformation that the pick started before the selection overlay is
        // reopened for the next checks.
        transformations.cancelAll();

        selection.start(SelectionType.EDIT_PROFILE);
        activity.findViewById(R.id.photo_selection_view_camera).performClick();
        // Without the camera permission the camera button starts
        // CameraPermissionTransparentActivity; Robolectric records the intent instead of launching
        // it.
        assertEquals(CameraPermissionTransparentActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.photo_selection_view_more).performClick();
        // 'more' starts the celebrity detail view manager; stopping it again lets the back press
        // below act on the selection overlay.
        assertTrue(AppComponents.Accessors.getCelebrityDetailViewManager().isRunning());
        AppComponents.Accessors.getCelebrityDetailViewManager().stop();

        // Back with the overlay open clears the configuration and hides the overlay, and the
        // activity does not finish.
        activity.onBackPressed();
        assertNull(selection.getConfiguration());
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** Two photo slots; go fills the missing photo first, then starts the face-mix transformation. */
    @Test
    public void babySelectionFillsBothSlotsThenStartsTheFaceMix() throws Exception {
        MainActivity activity = start(false);
        VolumeStore store = AppComponents.Accessors.getVolumeStore();
        SelectionManager selection = AppComponents.Accessors.getSelectionManager();
        TransformationManager transformations = AppComponents.Accessors.getTransformationManager();
        // The two-photo selection screen, reached as the parent of its background view.
        View baby = screenOf(activity, R.id.baby_photo_selection_view_background);
        // Only the primary photo is set, so the secondary slot is still empty for the first go.
        store.setPrimaryVolume(photo("me.jpg").getAbsolutePath());

        // Selecting face mix 01 through the manager shows the two-photo screen.
        AppComponents.Accessors.getDalneNorSelectionViewManager().select("transformation_face_mix_01");
        assertEquals(View.VISIBLE, baby.getVisibility());
        // With the secondary photo missing, go opens a FACEMIX selection instead of starting the
        // transformation; stopping it lets the profile button open its own selection.
        activity.findViewById(R.id.baby_photo_selection_view_go).performClick();
        assertEquals(SelectionType.FACEMIX, selection.getConfiguration().type);
        selection.stop();
        activity.findViewById(R.id.baby_photo_selection_view_profile).performClick();
        assertEquals(SelectionType.EDIT_PROFILE, selection.getConfiguration().type);
        selection.stop();

        // With both photos stored, go starts face mix 01: the manager leaves IDLE and the
        // two-photo screen hides.
        store.setSecondaryVolume(photo("partner.jpg").getAbsolutePath());
        activity.findViewById(R.id.baby_photo_selection_view_go).performClick();
        assertEquals("transformation_face_mix_01", transformations.getTransformation().transformationId);
        assertNotEquals(TransformationManager.ProcessingState.IDLE, transformations.getState());
        assertEquals(View.GONE, baby.getVisibility());
        transformations.cancelAll();

        // Reopens the screen to check that its back control hides it.
        AppComponents.Accessors.getDalneNorSelectionViewManager().select("transformation_face_mix_01");
        activity.findViewById(R.id.baby_photo_selection_view_back).performClick();
        assertEquals(View.GONE, baby.getVisibility());
    }
}
