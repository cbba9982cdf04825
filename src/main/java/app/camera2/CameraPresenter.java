/*
 * Coordinates the camera screen, turning capture, back and picture-result events into calls on the
 * CameraScreen, the CameraSession and analytics. It decides visibility through isReady, which
 * needs both camera permission and a started session. onAttachedToWindow registers three helper
 * listeners with the session, the back-press handler and the VolumeStore, and onDetachedFromWindow
 * removes them, so the two calls must come in pairs. Picture results may arrive on any thread and
 * are re-posted to the main thread before the view is touched.
 */
package app.camera2;

import ads.banner.AttributeParser;
import analytics.events.CameraBackAction;
import analytics.events.EventTracker;
import app.backpress.BackPressHandler;
import app.mainthread.MainThreadPost;
import app.permission2.PermissionManager;
import app.photos.VolumeStore;
import app.toast.ToastDisplay;

import kotlin.Lazy;

import java.io.File;

public final class CameraPresenter implements CameraLifecycle {
    public final CameraScreen view;
    public final CameraSession cameraSession;
    public final PermissionManager permissionManager;
    public final EventTracker eventManager;
    public final File filesDir;
    public final BackPressHandler backHandler;
    public final MainThreadPost mainThreadPost;
    public final VolumeStore profilePhotoManager;
    public final ToastDisplay toastManager;
    /**
     * Helpers are created once here and each keeps a reference to this presenter; the same
     * instances go to add and remove, so removal finds them.
     */
    public final PreviewVisibilityListener lifecycleListener;
    public final CameraBackHandler backPressHandler;
    public final CameraErrorListener cameraErrorListener;
    public final Lazy photoFile;

    public CameraPresenter(
            CameraScreen screen,
            CameraSession cameraViewManager,
            PermissionManager cameraPermissionManager,
            EventTracker eventManager,
            File filesDir,
            BackPressHandler mainActivityBackManager,
            MainThreadPost mainThreadPost,
            VolumeStore profilePhotoManager,
            ToastDisplay toastManager) {
        this.view = screen;
        this.cameraSession = cameraViewManager;
        this.permissionManager = cameraPermissionManager;
        this.eventManager = eventManager;
        this.filesDir = filesDir;
        this.backHandler = mainActivityBackManager;
        this.mainThreadPost = mainThreadPost;
        this.profilePhotoManager = profilePhotoManager;
        this.toastManager = toastManager;
        this.lifecycleListener = new PreviewVisibilityListener(this);
        this.backPressHandler = new CameraBackHandler(this, BackPressHandler.BackPressListener.ScreenType.CAMERA);
        this.cameraErrorListener = new CameraErrorListener(this);
        // Every capture targets the same image.jpg inside filesDir.
        this.photoFile = AttributeParser.lazy(() -> new File(this.filesDir, "image.jpg"));
    }

    //SoftwareBackButton was clicked
    @Override
    public void onSoftwareButton() {
        eventManager.trackCameraBackClicked(CameraBackAction.SOFTWARE_BUTTON);
        cameraSession.stop();
    }

    @Override
    public void onPictureTaken(File file, boolean success) {
        // Views must be touched on the main thread; off it, PictureSaveTask re-enters this method
        // through mainThreadPost, and this branch is then taken.
        if (mainThreadPost.isMainThread()) {
            if (success) {
                view.setPreviewFile(file);
            } else {
                toastManager.showMessage("Failed to take the picture");
            }
        } else {
            mainThreadPost.post(new PictureSaveTask(this, file, success));
        }
    }

    @Override
    public void onCaptureRequested() {
        eventManager.trackCameraTakePictureClicked();
        view.savePicture((File) photoFile.getValue());
    }

    //region Camera Lifecycle Events
    /** Camera has permission and the session is started */
    public final boolean isReady() {
        // Example: with permission granted but the session stopped this gives false, so the view
        // is hidden and back presses pass through.
        return permissionManager.hasPermissions() && cameraSession.isStarted();
    }

    @Override
    public void onAttachedToWindow() {
        // Visibility is set before listeners are registered, so the view matches the current state
        // even if no session change follows.
        view.setVisibility(isReady());
        cameraSession.addListener(lifecycleListener);
        backHandler.addListener(backPressHandler);
        profilePhotoManager.addListener(cameraErrorListener);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removal mirrors registration in reverse order; after it, none of the three helpers stays
        // registered.
        view.stopCapture();
        profilePhotoManager.removeListener(cameraErrorListener);
        backHandler.removeListener(backPressHandler);
        cameraSession.removeListener(lifecycleListener);
    }
    //endregion
}
