/*
 * A screen with no visible content of its own that asks for camera permission and then finishes
 * itself. If the permission is already granted it finishes at once. Otherwise it shows the system
 * dialog, and when the result arrives it tells the shared camera PermissionManager and closes.
 */
package com.ralvalor.toonify.camera_permission_transparent_activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.di.AppComponents;
import app.permission2.PermissionManager;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionTransparentActivity extends AppCompatActivity {
    public static final CameraPermissionTransparentActivity INSTANCE = null;
    public static final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.CAMERA"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean hasPermissions = true;

        for (String permission : REQUIRED_PERMISSIONS) {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission, so any
            // other value means it still has to be requested.
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                hasPermissions = false;
                break;
            }
        }

        // Nothing to ask for when every permission is already granted.
        if (hasPermissions) {
            this.finish();
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 1231);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Intrinsics.checkNotNull throws NullPointerException if the app components have not been
        // set up before this callback runs.
        AppComponents components = AppComponents.instance;
        Intrinsics.checkNotNull(components);
        PermissionManager permissionManager = (PermissionManager) components.cameraPermissionManager.getValue();
        // This runs for any requestCode and any grantResults, so the manager is notified once the
        // dialog closes.
        permissionManager.notifyPermissionsGranted();
        this.finish();
    }

}
