/*
 * Session listener that shows or hides the camera view on every start or stop and restarts the
 * camera preview whenever the presenter is ready.
 */
package app.camera2;

public final class PreviewVisibilityListener implements CameraSession.CameraSessionListener {
    public final CameraPresenter presenter;

    public PreviewVisibilityListener(CameraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStateChanged() {
        presenter.view.setVisibility(presenter.isReady());
        if (presenter.isReady()) {
            // reset calls startCamera, so the preview resumes after each session start.
            presenter.view.reset();
        }
    }
}
