/*
 * Shows no screen of its own. It closes at once if the shared StoragePermission already reports
 * access. Otherwise it asks the system for external storage write access, and when the answer
 * comes it tells StoragePermission's listeners and closes.
 */
package com.ralvalor.toonify.permission_external_storage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.di.AppComponents;
import app.permission.storage.StoragePermission;

public final class PermissionExternalStorageActivity extends AppCompatActivity
{
    public static final PermissionExternalStorageActivity nullInstance = null;
    public static final String[] storagePermissions = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // A saved bundle means the activity is being recreated while an earlier prompt is still
        // pending, so no second request is made; that prompt's answer still arrives in
        // onRequestPermissionsResult.
        if (((StoragePermission)AppComponents.instance.storagePermission.getValue()).hasStoragePermission()) {
            this.finish();
        }
        else if (bundle == null) {
            // 1233 is the request code for the storage permission prompt
            ActivityCompat.requestPermissions(this, PermissionExternalStorageActivity.storagePermissions, 1233);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        // The grant array is not read here, so listeners are told on a grant, a denial or an empty
        // result alike and must query StoragePermission again themselves.
        super.onRequestPermissionsResult(n, array, array2);
        ((StoragePermission)AppComponents.instance.storagePermission.getValue()).notifyListeners();
        this.finish();
    }
}
