/*
 * Declares how storage permission is checked and requested, and how listeners register for and are
 * told about permission changes.
 */
package app.permission.storage;

public interface StoragePermission {

    void openPermissionScreen();

    boolean hasStoragePermission();

    void notifyListeners();

    void addListener(PermissionListener listener);

    void removeListener(PermissionListener listener);

    interface PermissionListener {
        void onPermissionChanged();
    }
}
