/*
 * Follows the photo selection's upload button into ExternalPickActivity. upload clicks the button,
 * checks that the next started activity is the picker, and builds the picker from that same
 * intent. The picker asks for a gallery pick with ACTION_GET_CONTENT. The test answers with a
 * content URI whose bytes a shadow content resolver serves, then checks where the copy lands and
 * that the selection ended. The second test recreates the picker and checks that no second gallery
 * request appears.
 */
package app.image.pick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.di.AppComponents;
import app.photos.VolumeStore;
import app.selection.SelectionManager;
import app.selection.SelectionManager.SelectionType;

import com.ralvalor.android.sdk.image_import.internal.ExternalPickActivity;
import com.ralvalor.toonify.R;
import com.ralvalor.toonify.main_activity.MainActivity;
import com.ralvalor.toonify.main_activity.StandIns;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Upload: the photo selection's gallery pick through ExternalPickActivity, copied into app storage. */
@RunWith(RobolectricTestRunner.class)
public class ExternalPickFlowTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void dropGraphs() {
        StandIns.forgetTheStart();
    }

    private static ActivityController<ExternalPickActivity> upload(MainActivity activity) {
        activity.findViewById(R.id.photo_selection_view_upload).performClick();
        // getNextStartedActivity takes the intent off the application's queue, so each call to
        // upload sees only the start its own click caused.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(ExternalPickActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent passes on whatever the click put in it.
        return Robolectric.buildActivity(ExternalPickActivity.class, started).setup();
    }

    @Test
    public void pickedImageBecomesTheSecondPhotoAndCancelClosesTheSelection() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Application app = activity.getApplication();
        VolumeStore store = AppComponents.Accessors.getVolumeStore();
        SelectionManager selection = AppComponents.Accessors.getSelectionManager();
        byte[] picture = {9, 8, 7, 6};
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // openInputStream on this URI now returns the four bytes.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));

        // With FACEMIX running, the picked image goes to the secondary photo slot, as checked
        // below.
        selection.start(SelectionType.FACEMIX);
        ExternalPickActivity picker = upload(activity).get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // Answers the picker's own gallery request with RESULT_OK and the URI as data, which makes
        // it copy the image and finish.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(picker.isFinishing());
        File copy = new File(store.getSecondaryPhotoPath());
        // The copy sits directly in filesDir and holds exactly the picked bytes.
        assertEquals(app.getFilesDir(), copy.getParentFile());
        assertArrayEquals(picture, Files.readAllBytes(copy.toPath()));
        assertNull(selection.getConfiguration());

        selection.start(SelectionType.EDIT_PROFILE);
        ExternalPickActivity cancelled = upload(activity).get();
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertNull(selection.getConfiguration());
        assertNull(store.getProfilePhotoPath());
    }

    @Test
    public void aRecreatedPickerOpensNoSecondGallery() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppComponents.Accessors.getSelectionManager().start(SelectionType.FACEMIX);
        ActivityController<ExternalPickActivity> picker = upload(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(picker.get()).getNextStartedActivityForResult().intent.getAction());
        // recreate destroys the picker and creates it again with its saved instance state.
        picker.recreate();
        // What is left is the upload's own start of the picker: no second gallery was opened.
        Intent next = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(ExternalPickActivity.class.getName(), next.getComponent().getClassName());
    }
}
