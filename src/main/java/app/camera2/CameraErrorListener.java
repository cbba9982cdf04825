/*
 * Reacts to any VolumeStore change by stopping the camera session and refreshing the view's
 * visibility.
 */
package app.camera2;

import app.photos.VolumeStore;

public final class CameraErrorListener implements VolumeStore.ChangeListener {
    public final CameraPresenter presenter;

    public CameraErrorListener(CameraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(VolumeStore.ChangeType reason, String error) {
        presenter.cameraSession.stop();
        // After stop the session reports not started, so isReady() is false and this hides the
        // view.
        presenter.view.setVisibility(presenter.isReady());
    }
}
