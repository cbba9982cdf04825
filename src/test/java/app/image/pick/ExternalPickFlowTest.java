package app.image.pick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.image.di.ImageEnvironment;
import app.image.di.ImageLoader2;
import app.image.di.UriFilter;
import app.photos.PhotoPathStore;

import com.ralvalor.android.sdk.image_import.internal.ExternalPickActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job 3, upload: the gallery pick through ExternalPickActivity, copied into app storage as the profile photo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExternalPickFlowTest {

    @Test
    public void pickedImageIsCopiedInAndCancelReportsFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImageEnvironment.instance = new ImageEnvironment(app, null);
        PhotoPathStore store = new PhotoPathStore((UriFilter) ImageEnvironment.instance.primaryLazy.getValue(),
                app.getFilesDir(), app.getSharedPreferences("ProfilePhotoRepository", Context.MODE_PRIVATE),
                () -> 1_700_000_000_000L);
        store.initialize();
        List<String> failures = new ArrayList<>();
        ImageLoader2 flow = (ImageLoader2) ImageEnvironment.instance.secondaryLazy.getValue();
        flow.addListener(new ImageLoader2.Listener() {
            @Override
            public void onSuccess(Uri uri) {
                store.setTreeUri(uri);
            }

            @Override
            public void onFailed() {
                failures.add("failed");
            }
        });

        byte[] picture = {9, 8, 7, 6};
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));

        flow.start();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExternalPickActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ExternalPickActivity> picker = Robolectric.buildActivity(ExternalPickActivity.class, started).setup();
        Intent gallery = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        shadowOf(picker.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(picker.get().isFinishing());
        File copy = new File(store.getSdPath());
        assertEquals(app.getFilesDir(), copy.getParentFile());
        assertArrayEquals(picture, Files.readAllBytes(copy.toPath()));

        flow.start();
        ActivityController<ExternalPickActivity> cancelled =
                Robolectric.buildActivity(ExternalPickActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(cancelled.get()).receiveResult(shadowOf(cancelled.get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(List.of("failed"), failures);
        assertEquals(copy.getAbsolutePath(), store.getSdPath());
    }
}
