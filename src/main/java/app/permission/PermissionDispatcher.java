package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

public class PermissionDispatcher implements PermissionHost
{
    /** The callback used to handle permission request. */
    public Callback callback;

    /** Creates a new handler with a null callback. */
    public PermissionDispatcher()
    {
        this.callback = null;
    }

    /** Handles permission results. */
    public void onRequestPermissionsResult(Activity activity,
                                           int            requestCode,
                                           String[]       permissions,
                                           int[]          grantResults)
    {
        // Only results for request code 4243 are handled; every other code is ignored.
        if (requestCode != 4243)
        {
            // Unknown request
            return;
        }
        if (callback == null)
        {
            // No callback registered
            return;
        }
        if (permissions.length == 0)
        {
            // empty permission list
            return;
        }
        // Exactly one permission is supported. More than one throws, but only after the code and
        // callback checks pass.
        if (permissions.length > 1)
        {
            // Multi permissions not supported
            throw new IllegalStateException("Multi permission request not supported for now");
        }

        final String permission = permissions[0];
        // isGranted comes from this check; grantResults is never read.
        final boolean isGranted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;

        final Callback castedCallback = callback;
        castedCallback.onResult(permission, isGranted);
    }
}
