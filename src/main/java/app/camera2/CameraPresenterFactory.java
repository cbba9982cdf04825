/*
 * Zero-argument function that builds the CameraLifecycle a CameraView uses. In edit mode it
 * returns a NoOpCameraScreen. Otherwise it wraps the view in a CameraViewScreen, takes each
 * service from the lazily held entries on AppComponents.instance and wires them into a new
 * CameraPresenter. Each invoke call builds a new object.
 */
package app.camera2;

import analytics.events.EventTracker;
import app.backpress.BackPressHandler;
import app.di.AppComponents;
import app.mainthread.MainThreadPost;
import app.permission2.PermissionManager;
import app.photos.VolumeStore;
import app.toast.ToastDisplay;

import com.ralvalor.toonify.camera_view.CameraView;

import kotlin.jvm.functions.Function0;

import java.io.File;
import kotlin.jvm.internal.Lambda;

public final class CameraPresenterFactory extends Lambda implements Function0 {
    public final CameraView view;

    public CameraPresenterFactory(CameraView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        // Declared as Object because Function0's invoke returns Object; both branches assign a
        // CameraLifecycle.
        Object presenter;
        // In edit mode no AppComponents service is read, and a presenter that ignores every event
        // keeps the view inert.
        if (view.isInEditMode()) {
            presenter = new NoOpCameraScreen();
        } else {
            CameraViewScreen screen = new CameraViewScreen(view);
            // getValue resolves each shared service; every cast assumes the entry holds the
            // matching type and throws ClassCastException otherwise.
            CameraSession cameraSession = (CameraSession) AppComponents.instance.cameraSession.getValue();
            PermissionManager cameraPermissionManager =
                    (PermissionManager) AppComponents.instance.cameraPermissionManager.getValue();
            EventTracker eventManager = (EventTracker) AppComponents.instance.eventTracker.getValue();
            // Pictures are stored in the app's private files directory, taken from the application
            // context.
            File filesDir = AppComponents.instance.appContext.getFilesDir();
            BackPressHandler mainActivityBackManager =
                    (BackPressHandler) AppComponents.instance.backPressHandler.getValue();
            MainThreadPost mainThreadPost = (MainThreadPost) AppComponents.instance.mainThreadPost.getValue();
            VolumeStore profilePhotoManager = (VolumeStore) AppComponents.instance.volumeStore.getValue();
            ToastDisplay toastManager = (ToastDisplay) AppComponents.instance.toastDisplay.getValue();
            // The screen wraps the same view this factory serves, so presenter calls such as
            // setVisibility act on that view.
            presenter = new CameraPresenter(screen, cameraSession, cameraPermissionManager, eventManager, filesDir,
                    mainActivityBackManager, mainThreadPost, profilePhotoManager, toastManager);
        }
        return presenter;
    }
}
