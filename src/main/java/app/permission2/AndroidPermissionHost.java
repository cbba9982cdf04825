/*
 * Implements the permission host on the application context held by AppComponents. It opens a
 * transparent camera-permission activity and checks single permissions through ContextCompat.
 */
package app.permission2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralvalor.toonify.camera_permission_transparent_activity.CameraPermissionTransparentActivity;

import app.di.AppComponents;
import androidx.core.content.ContextCompat;

public final class AndroidPermissionHost implements CameraPermissionManager.PermissionHost {
    @Override
    public void openPermissionScreen() {
        Context context = AppComponents.instance.appContext;
        Intent intent = new Intent(context, CameraPermissionTransparentActivity.class);
        // Starting an activity from a non-activity context requires a new task
        if (!(context instanceof Activity)) {
            // CLEAR_TOP brings an existing instance of the permission activity forward, finishing
            // any activities above it, instead of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    public int checkPermission(String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, which
        // CameraPermissionManager compares against.
        return ContextCompat.checkSelfPermission(AppComponents.instance.appContext, permission);
    }

}
