/*
 * Handles the Android side of the storage permission. It opens the permission activity, and it
 * checks a permission with ContextCompat. Both methods use the application context from
 * AppComponents.
 */
package app.permission.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralvalor.toonify.permission_external_storage.PermissionExternalStorageActivity;

import app.di.AppComponents;

import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

public final class PermissionAddOnImpl implements StoragePermissionManager.PermissionAddOn {
    @Override
    public void openPermissionScreen() {
        Context context = this.getContext();
        Intent intent = new Intent(context, PermissionExternalStorageActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP brings an existing instance of the screen forward
        // instead of stacking a new one.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean isPermissionGranted(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Returns true only when the result equals PERMISSION_GRANTED; a denied permission returns
        // false.
        return ContextCompat.checkSelfPermission(this.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Context getContext() {
        AppComponents components = AppComponents.instance;
        // AppComponents.instance must be set first, or checkNotNull throws.
        Intrinsics.checkNotNull(components);
        return components.appContext;
    }
}
