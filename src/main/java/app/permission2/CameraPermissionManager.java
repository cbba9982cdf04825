/*
 * Manages camera permission through a host. Requests go to the host to open the permission screen.
 * Checks ask the host about each entry in CAMERA_PERMISSIONS. Granted notifications fan out to the
 * registered listeners. Nothing in this class calls notifyPermissionsGranted itself, so listeners
 * hear of a grant only when outside code calls it.
 */
package app.permission2;

import android.Manifest;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public final class CameraPermissionManager implements PermissionManager {

    public static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };

    public final PermissionHost host;
    public final ArrayList<PermissionListener> listeners;


    public CameraPermissionManager(PermissionHost addOn) {
        this.host = addOn;
        listeners = new ArrayList<>();
    }

    @Override
    public void requestPermissions() {
        host.openPermissionScreen();
    }

    @Override
    public boolean hasPermissions() {
        // Returns false at the first permission that isn't granted; it returns true only when
        // every listed permission is granted.
        for (String permission : CAMERA_PERMISSIONS) {
            if (host.checkPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void notifyPermissionsGranted() {
        // Listeners are called in the order they were added.
        for (PermissionManager.PermissionListener listener : listeners) {
            listener.onPermissionsGranted();
        }
    }

    @Override
    public void addListener(PermissionListener listener) {
        // Duplicates, matched by equals, are ignored, so each listener is called at most once per
        // notification.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    @Override
    public void removeListener(PermissionListener listener) {
        // Removing a listener that was never added has no effect.
        listeners.remove(listener);
    }

    /**
     * Supplies the platform calls. checkPermission must return a PackageManager result code such
     * as PERMISSION_GRANTED.
     */
    public interface PermissionHost {
        void openPermissionScreen();

        int checkPermission(String permission);
    }
}
