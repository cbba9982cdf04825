package com.ralvalor.android.sdk.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.exifinterface.media.ExifInterface;

import app.camera.CameraOrientationListener;

import d.e.b.b2;
import d.e.b.d3.b1;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 1: viewfinder behind the permission, lens switch, picture into a file with the orientation applied, close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraViewTest {

    @After
    public void clearPicture() {
        System.clearProperty(b2.PICTURE_PROPERTY);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void viewfinderLensPictureAndOrientation() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraView view = new CameraView(activity, null);
        activity.setContentView(view);

        CameraView.startCamera$default(view, CameraView.Lens.LENS_FACING_BACK, 0);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no camera without the permission", view.camera);

        shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        CameraView.startCamera$default(view, null, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view.camera);
        assertEquals(0, ((b1) ((LifecycleCamera) view.camera).selector.filters.iterator().next()).lensFacing);
        assertEquals(Color.DKGRAY, ((android.graphics.drawable.ColorDrawable) view.previewView.getBackground()).getColor());

        view.setLens(CameraView.Lens.LENS_FACING_BACK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CameraView.Lens.LENS_FACING_BACK, view.getLens());
        assertEquals(1, ((b1) ((LifecycleCamera) view.camera).selector.filters.iterator().next()).lensFacing);
        assertEquals("old use cases are detached", 3, ((LifecycleCamera) view.camera).c.l().size());

        new CameraOrientationListener(view, activity).onOrientationChanged(100);
        assertEquals(3, CameraView.access$getImageCapture(view).h());

        File source = new File(activity.getCacheDir(), "sensor.jpg");
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(source)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty(b2.PICTURE_PROPERTY, source.getAbsolutePath());
        File target = new File(activity.getFilesDir(), "image.jpg");
        List<String> results = new ArrayList<>();
        view.takePicture(target, new CameraView.TakePictureListener() {
            @Override
            public void onImageSaved(File imageFile) {
                results.add("saved " + imageFile.getName());
            }

            @Override
            public void onImageSavingError(File imageFile, int errorCode) {
                results.add("error " + errorCode);
            }
        });
        idleUntil(() -> !results.isEmpty());
        assertEquals(List.of("saved image.jpg"), results);
        assertEquals(ExifInterface.ORIENTATION_ROTATE_270,
                new ExifInterface(target.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));

        System.clearProperty(b2.PICTURE_PROPERTY);
        view.takePicture(target, new CameraView.TakePictureListener() {
            @Override
            public void onImageSaved(File imageFile) {
                results.add("saved again");
            }

            @Override
            public void onImageSavingError(File imageFile, int errorCode) {
                results.add("error " + errorCode);
            }
        });
        idleUntil(() -> results.size() > 1);
        assertEquals("error 0", results.get(1));
        assertTrue(target.exists());
        view.stopOrientationTracking();
    }
}
