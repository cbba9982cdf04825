/*
 * Back-press listener for the camera screen that consumes the press only while the camera is
 * ready, logging it and stopping the session.
 */
package app.camera2;

import analytics.events.CameraBackAction;

import app.backpress.BackPressHandler;

public final class CameraBackHandler extends BackPressHandler.BackPressListener {
    public final CameraPresenter presenter;

    public CameraBackHandler(CameraPresenter presenter, BackPressHandler.BackPressListener.ScreenType screen) {
        super(screen);
        this.presenter = presenter;
    }

    @Override
    public boolean handleBackPress() {
        // Returning false lets BackPressManager offer the press to the next listener when
        // permission is missing or the session is already stopped.
        if (!presenter.isReady()) { return false; }
        presenter.eventManager.trackCameraBackClicked(CameraBackAction.ANDROID_NATIVE_BUTTON);
        presenter.cameraSession.stop();
        return true;
    }
}
