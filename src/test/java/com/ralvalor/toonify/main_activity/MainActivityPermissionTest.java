/*
 * Checks the two permission screens that the app's permission objects open once MainActivity is
 * up. For the camera, a counting listener is added to the camera permission manager, a request
 * launches CameraPermissionTransparentActivity, and that screen is answered with a grant. For
 * storage, Build.VERSION.SDK_INT is set to 28 by reflection and the request goes through
 * PermissionExternalStorageActivity. A finally block puts 35 back, so an assertion that fails
 * cannot leave the changed level behind for later tests. Every screen is started from the
 * application, so each intent is read from the application's shadow.
 */
package com.ralvalor.toonify.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.ralvalor.toonify.camera_permission_transparent_activity.CameraPermissionTransparentActivity;
import com.ralvalor.toonify.permission_external_storage.PermissionExternalStorageActivity;

import app.di.AppComponents;
import app.permission.storage.StoragePermission;
import app.permission2.PermissionManager;

/** The permission screens that the started app opens, under ToonifyApplication. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPermissionTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.forgetTheStart();
    }

    /**
     * Camera: asking opens the transparent screen, which requests CAMERA and hands the answer to the
     * listeners; with CAMERA granted it closes at once.
     */
    @Test
    public void cameraPermissionScreenRequestsCameraAndTellsTheListeners() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PermissionManager camera = AppComponents.Accessors.getCameraPermissionManager();
        // A one-element array lets the lambda count calls, because a lambda can only capture
        // effectively final locals.
        int[] told = {0};
        PermissionManager.PermissionListener listener = () -> told[0]++;
        camera.addListener(listener);
        camera.requestPermissions();
        Intent ask = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(CameraPermissionTransparentActivity.class.getName(), ask.getComponent().getClassName());

        CameraPermissionTransparentActivity screen =
                Robolectric.buildActivity(CameraPermissionTransparentActivity.class, ask).setup().get();
        // Setup has already made the request, with CAMERA as the first permission named, and the
        // screen stays open while it waits for the answer.
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(screen.isFinishing());
        // The result is delivered with request code 1231 and one granted CAMERA entry. The
        // listener count goes to exactly 1 and the screen finishes.
        screen.onRequestPermissionsResult(1231, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The listener is removed before the count is checked, so later requests in this process
        // cannot add to it.
        camera.removeListener(listener);
        assertEquals(1, told[0]);
        assertTrue(screen.isFinishing());

        // With CAMERA already granted, a second screen built from the same intent finishes during
        // setup without asking.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(Robolectric.buildActivity(CameraPermissionTransparentActivity.class, ask).setup().get().isFinishing());
    }

    /**
     * Storage: on API 22 to 28 (SDK 28 here; Robolectric runs API 35 alone, so the version the code reads is
     * set) the screen asks for WRITE_EXTERNAL_STORAGE and tells the listeners; from API 29 on it closes at once.
     */
    @Test
    public void storagePermissionScreenAsksOnSdk28AndClosesAtOnceFrom29() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The lazy storagePermission value is cast to StoragePermission so its check and
        // openPermissionScreen can be called.
        StoragePermission storage = (StoragePermission) AppComponents.instance.storagePermission.getValue();
        int[] told = {0};
        storage.addListener(() -> told[0]++);
        // SDK_INT is a static final field. ReflectionHelpers overwrites it so that the code under
        // test reads 28 until the finally block restores 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            // At 28, and before any grant, the check is false.
            assertFalse(storage.hasStoragePermission());
            storage.openPermissionScreen();
            Intent ask = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(PermissionExternalStorageActivity.class.getName(), ask.getComponent().getClassName());
            PermissionExternalStorageActivity screen =
                    Robolectric.buildActivity(PermissionExternalStorageActivity.class, ask).setup().get();
            // The screen asked with request code 1233, and the result below answers that same
            // code.
            assertEquals(1233, shadowOf(screen).getLastRequestedPermission().requestCode);
            // The grant goes onto the application's shadow before the result arrives, so the check
            // afterwards reads true at 28.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            screen.onRequestPermissionsResult(1233, PermissionExternalStorageActivity.storagePermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED});
            assertTrue(screen.isFinishing());
            assertEquals(1, told[0]);
            assertTrue(storage.hasStoragePermission());
            // The permission is denied again while the level is still 28. The check after the
            // finally block can therefore pass only through the version rule, not through a grant.
            shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // At 35 the check is true even though WRITE_EXTERNAL_STORAGE is denied.
        assertTrue(storage.hasStoragePermission());
        // A screen opened directly at 35 finishes during setup and never requests, so no last
        // request is recorded.
        PermissionExternalStorageActivity screen = Robolectric.buildActivity(PermissionExternalStorageActivity.class,
                new Intent(activity, PermissionExternalStorageActivity.class)).setup().get();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }
}
