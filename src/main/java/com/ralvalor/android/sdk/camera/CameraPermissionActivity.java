/*
 * Closes at once when the camera permission is already granted. Otherwise it asks for the
 * permission once and closes as soon as any answer arrives, granted or denied. The result is never
 * read here, so code that needs the camera has to check the permission again afterwards.
 */
package com.ralvalor.android.sdk.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * This activity requests the camera permission and does nothing else. It is used to request the
 * permission when the [CameraView] doesn't have an underlying Activity.
 */
public final class CameraPermissionActivity extends Activity {

    public static final CameraPermissionActivity Companion = null;
    /**
     * Holds the same single permission as the list in CameraView, and every entry must be granted
     * for the request to be skipped.
     */
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean permissionsGranted = true;
        for (String permission : CAMERA_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsGranted = false;
                break;
            }
        }
        if (permissionsGranted) {
            finish();
            return;
        }

        // A recreated activity has a saved state, so it does not ask a second time.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, 1231);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
    }
}
