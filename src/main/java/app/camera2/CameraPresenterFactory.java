package app.camera2;

import analytics.events.EventTracker;
import app.backpress.BackPressHandler;
import app.di.ToonifyGraph;
import app.mainthread.MainThreadPost;
import app.permission2.PermissionManager;
import app.photos.VolumeStore;
import app.toast.ToastDisplay;

import com.ralvalor.toonify.camera_view.CameraView;

import g.p.b.a;

import java.io.File;

public final class CameraPresenterFactory extends g.p.c.i_2 implements a {
    public final CameraView view;

    public CameraPresenterFactory(CameraView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        Object presenter;
        // In edit mode no ToonifyGraph service is read, and a presenter that ignores every event
        // keeps the view inert.
        if (view.isInEditMode()) {
            presenter = new NoOpCameraScreen();
        } else {
            CameraViewScreen screen = new CameraViewScreen(view);
            // Each getValue result is cast, so a graph binding of another type fails here with
            // ClassCastException.
            CameraSession cameraSession = (CameraSession) ToonifyGraph.instance.cameraViewManager.getValue();
            PermissionManager cameraPermissionManager =
                    (PermissionManager) ToonifyGraph.instance.cameraPermissionManager.getValue();
            EventTracker eventManager = (EventTracker) ToonifyGraph.instance.eventManager.getValue();
            File filesDir = ToonifyGraph.instance.context.getFilesDir();
            BackPressHandler mainActivityBackManager =
                    (BackPressHandler) ToonifyGraph.instance.mainActivityBackManager.getValue();
            MainThreadPost mainThreadPost = (MainThreadPost) ToonifyGraph.instance.mainThreadPost.getValue();
            VolumeStore profilePhotoManager = (VolumeStore) ToonifyGraph.instance.profilePhotoManager.getValue();
            ToastDisplay toastManager = (ToastDisplay) ToonifyGraph.instance.toastManager.getValue();
            // A new presenter is built on every invoke, wired to the real CameraViewScreen.
            presenter = new CameraPresenter(screen, cameraSession, cameraPermissionManager, eventManager, filesDir,
                    mainActivityBackManager, mainThreadPost, profilePhotoManager, toastManager);
        }
        return presenter;
    }
}
