/*
 * Starts the camera when permissions are granted. It checks hasPermissions again first, so a grant
 * callback without full permission does nothing. This completes the request made in
 * onCameraRequested.
 */
package app.photoselection;

import app.permission2.PermissionManager;

public final class PhotoSelectionManagerListener implements PermissionManager.PermissionListener {
    public final PhotoSelectionPresenter presenter;

    public PhotoSelectionManagerListener(PhotoSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPermissionsGranted() {
        if (this.presenter.cameraPermissionManager.hasPermissions()) {
            this.presenter.cameraViewManager.start();
        }
    }
}
