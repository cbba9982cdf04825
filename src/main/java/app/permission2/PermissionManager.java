/*
 * Contract for requesting, checking and announcing permissions, with listeners called once
 * permissions are granted.
 */
package app.permission2;

public interface PermissionManager {

    void requestPermissions();

    boolean hasPermissions();

    void notifyPermissionsGranted();

    void addListener(PermissionManager.PermissionListener permissionActivity);

    void removeListener(PermissionManager.PermissionListener permissionListener);

    interface PermissionListener {
        void onPermissionsGranted();
    }

}
