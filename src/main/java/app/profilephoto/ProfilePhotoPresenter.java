/*
 * Keeps the currently picked photo and mirrors it on the preview screen, which is visible only
 * while a file is held. Selecting shows the image and clearing drops it. Confirming hands the file
 * to the photo store according to the selection configuration's type, then drops it. Retake and
 * use-picture events are tracked on clear and on confirm.
 */
package app.profilephoto;

import androidx.annotation.Nullable;

import java.io.File;

import analytics.events.EventTracker;
import app.photos.VolumeStore;
import app.selection.SelectionManager;

public final class ProfilePhotoPresenter implements PhotoSelectionListener {

    public final CameraPreviewScreen screen;
    public final EventTracker eventManager;
    public final SelectionManager photoSelectionViewManager;
    public final VolumeStore profilePhotoManager;

    /**
     * Null means no photo is pending; every callback updates visibility right after changing it.
     */
    public File selectedFile;

    public ProfilePhotoPresenter(CameraPreviewScreen screen,
                                 EventTracker eventManager,
                                 SelectionManager photoSelectionViewManager,
                                 VolumeStore profilePhotoManager) {
        this.screen = screen;
        this.eventManager = eventManager;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.profilePhotoManager = profilePhotoManager;
    }

    @Override
    public void onPhotoSelected(@Nullable File file) {
        selectedFile = file;
        // Visibility is updated before the image loads; a null file hides the preview and loads
        // nothing.
        updateVisibility();
        if (file != null) {
            screen.showImage(file.getAbsolutePath());
        }
    }

    @Override
    public void onSelectionCleared() {
        eventManager.trackCameraRetakeClicked();
        selectedFile = null;
        updateVisibility();
    }

    @Override
    public void onSelectionConfirmed() {
        eventManager.trackCameraUsePictureClicked();
        SelectionManager.Configuration configuration = photoSelectionViewManager.getConfiguration();
        // For FACEMIX and EDIT_PROFILE, selectedFile must be non-null or getAbsolutePath throws. Other types
        // store nothing but still clear the selection.
        switch (configuration.type) {
            case FACEMIX:
                profilePhotoManager.moveToSecondaryPhoto(selectedFile.getAbsolutePath());
                break;
            case EDIT_PROFILE:
                profilePhotoManager.moveToProfilePhoto(selectedFile.getAbsolutePath());
                break;
        }
        // Cleared only after the switch, which still reads selectedFile.
        selectedFile = null;
        updateVisibility();
    }

    public void updateVisibility() {
        // Example: after onPhotoSelected(file) the preview is VISIBLE; after onSelectionCleared or
        // onSelectionConfirmed it is GONE.
        screen.setVisibility(selectedFile != null);
    }

}
