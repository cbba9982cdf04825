/*
 * Drives the camera view under Robolectric. Starting it first requests the camera permission, then
 * binds a camera once the permission is granted. Choosing a lens rebinds, and an orientation
 * listener passes device turns to the view's image capture. Each check reads the bound camera only
 * after idling the main looper.
 */
package com.ralvalor.android.sdk.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.camera.lifecycle.LifecycleCamera;

import app.camera.CameraOrientationListener;

import d.e.b.d3.b1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The viewfinder waits for the permission, each lens picks its camera, the device's turn sets the picture's rotation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraViewTest {

    /**
     * Idles the main looper so that pending camera work has run, then reads lensFacing from the
     * first filter of the bound camera's selector.
     */
    private static int facing(CameraView view) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((b1) ((LifecycleCamera) view.camera).selector.filters.iterator().next()).lensFacing;
    }

    @Test
    public void viewfinderWaitsForThePermissionLensPicksItsCameraAndTurnSetsTheRotation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraView view = new CameraView(activity, null);
        activity.setContentView(view);

        CameraView.startCamera$default(view, CameraView.Lens.LENS_FACING_BACK, 0);
        // Without the permission, starting the camera only requests CAMERA from the activity.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Even after the queued work has run, no camera is bound.
        assertNull("no camera without the permission", view.camera);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraView.startCamera$default(view, null, 1);
        // Starting with no lens gives 0; switching to LENS_FACING_BACK rebinds the camera and
        // gives 1.
        assertEquals(0, facing(view));
        view.setLens(CameraView.Lens.LENS_FACING_BACK);
        assertEquals(1, facing(view));

        new CameraOrientationListener(view, activity).onOrientationChanged(100);
        // A turn to 100 degrees must leave the capture's h() returning 3.
        assertEquals(3, CameraView.access$getImageCapture(view).h());
        view.stopOrientationTracking();
    }
}
