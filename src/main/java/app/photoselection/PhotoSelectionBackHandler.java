/*
 * Handles the system back press for the photo-selection screen. It consumes the press, logging it
 * as the native button and closing the selection, only under three conditions: a selection is
 * open, the camera is not both permitted and started, and the celebrity detail is not running.
 * Otherwise it returns false and leaves the press unhandled here.
 */
package app.photoselection;

import app.backpress.BackPressHandler;
import analytics.events.PhotoSelectionBackAction;

public final class PhotoSelectionBackHandler extends BackPressHandler.BackPressListener {
    public final PhotoSelectionPresenter presenter;

    public PhotoSelectionBackHandler(PhotoSelectionPresenter presenter, BackPressHandler.BackPressListener.ScreenType screenType) {
        super(screenType);
        this.presenter = presenter;
    }

    @Override
    public boolean handleBackPress() {
        if (!PhotoSelectionPresenter.hasSelectedPhoto(this.presenter)) {
            return false;
        }
        PhotoSelectionPresenter photoSelectionPresenter = this.presenter;
        boolean z = true;
        // z is true only when camera permission is held and the camera session is started, so an
        // open camera or detail takes precedence over closing the selection.
        if (!(photoSelectionPresenter.cameraPermissionManager.hasPermissions() && photoSelectionPresenter.cameraViewManager.isStarted())) {
            z = false;
        }
        if (z || this.presenter.celebrityDetailViewManager.isRunning()) {
            return false;
        }
        this.presenter.eventManager.trackPhotoSelectionBackClicked(PhotoSelectionBackAction.ANDROID_NATIVE_BUTTON);
        this.presenter.photoSelectionViewManager.stop();
        return true;
    }
}
