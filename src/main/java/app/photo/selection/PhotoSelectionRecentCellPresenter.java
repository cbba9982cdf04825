/*
 * Presents one recent-photo cell. Binding loads the file path into the image, and while the cell
 * is attached a VolumeStore listener keeps the border visible exactly when the stored profile
 * photo path equals this cell's path. A click stores the path as the primary or secondary volume,
 * depending on the selection type, and then stops the selection flow.
 */
package app.photo.selection;

import app.photos.VolumeStore;
import app.selection.SelectionManager;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoSelectionRecentCellPresenter implements PhotoCellPresenter {

    public final PhotoSelectionScreen screen;
    public final SelectionManager photoSelectionViewManager;
    public final VolumeStore profilePhotoManager;

    public final ProfilePhotoListener profilePhotoListener;
    public PhotoSelectionRecentCellViewModel viewModel;

    public PhotoSelectionRecentCellPresenter(PhotoSelectionScreen screen,
                                             SelectionManager photoSelectionViewManager,
                                             VolumeStore profilePhotoManager) {
        this.screen = screen;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.profilePhotoManager = profilePhotoManager;
        this.profilePhotoListener = new ProfilePhotoListener(this);
    }

    @Override
    public void setViewModel(PhotoSelectionRecentCellViewModel gridViewModel) {
        // Equal paths skip the reload; the border is not recomputed here but on attach and on each
        // VolumeStore change.
        if (Intrinsics.areEqual(viewModel, gridViewModel))
            return;
        this.viewModel = gridViewModel;
        String filePath = getFilePath();
        screen.loadImage(filePath);
    }

    public final String getFilePath() {
        return viewModel == null ? null : viewModel.filePath;
    }

    /**
     * False when no model is bound; for example, profile path "/a.jpg" and cell path "/a.jpg" show
     * the border, while "/b.jpg" hides it.
     */
    public final void updateBorder() {
        screen.setBorderVisible(
                viewModel != null && Intrinsics.areEqual(profilePhotoManager.getProfilePhotoPath(), viewModel.filePath)
        );
    }

    @Override
    public void onAttachedToWindow() {
        // Registering first means changes from this point on update the border; the image and
        // border are then refreshed to the current state.
        profilePhotoManager.addListener(profilePhotoListener);
        String filePath = getFilePath();
        screen.loadImage(filePath);
        updateBorder();
    }

    @Override
    public void onClicked() {
        // Other configuration types store nothing, but stop still runs.
        switch (photoSelectionViewManager.getConfiguration().type) {
            case EDIT_PROFILE:
                profilePhotoManager.setPrimaryVolume(getFilePath());
                break;
            case FACEMIX:
                profilePhotoManager.setSecondaryVolume(getFilePath());
                break;
        }
        photoSelectionViewManager.stop();
    }

    @Override
    public void onDetachedFromWindow() {
        profilePhotoManager.removeListener(profilePhotoListener);
    }
}
