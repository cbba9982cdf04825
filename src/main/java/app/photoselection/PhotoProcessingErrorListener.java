/*
 * Reacts to any change in the photo store while a selection is open. It closes the selection,
 * rebuilds the recent-photo cells and shows or hides their controls. It then either restarts the
 * closed selection's transformation, or retries the pipeline when the result view has succeeded.
 * Nothing happens if no selection is open.
 */
package app.photoselection;

import app.selection.SelectionManager;
import app.photos.VolumeStore;

public final class PhotoProcessingErrorListener implements VolumeStore.ChangeListener {
    public final PhotoSelectionPresenter presenter;

    public PhotoProcessingErrorListener(PhotoSelectionPresenter photoSelectionPresenter) {
        this.presenter = photoSelectionPresenter;
    }

    @Override
    public void onChanged(VolumeStore.ChangeType reason, String lastVolumePath) {
        PhotoSelectionPresenter photoSelectionPresenter = this.presenter;
        if (PhotoSelectionPresenter.hasSelectedPhoto(this.presenter)) {
            // Captured before stop(), so the values used below are those of the selection being
            // closed.
            SelectionManager.Configuration configuration = this.presenter.photoSelectionViewManager.getConfiguration();
            this.presenter.photoSelectionViewManager.stop();
            this.presenter.updateProfileCells();
            PhotoSelectionScreen photoSelectionScreen = photoSelectionPresenter.screen;
            // The recent-photo controls show only when the store returns a non-null timestamp map,
            // the same test refreshScreen uses.
            photoSelectionScreen.setControlsVisible(photoSelectionPresenter.profilePhotoManager.getPhotoTimestamps() != null);
            if (configuration != null) {
                // With a transformation id, that transformation is started and nothing else runs,
                // whether or not a photo was replaced.
                if (configuration.transformationIdToStartWhenSelected != null) {
                    // Restart the transformation of the closed selection, if it had one.
                    String str = configuration.transformationIdToStartWhenSelected;
                    PhotoSelectionPresenter configPresenter = photoSelectionPresenter;
                    boolean noErrorInRestart = false;
                    if (str != null) {
                        // The stored id is resolved through the transformation provider, and the
                        // result goes straight to the pipeline.
                        configPresenter.transformationPipelineManager.startTransformation(configPresenter.transformationRepository.getTransformation(str));
                        noErrorInRestart = true;
                    }
                    if (noErrorInRestart) {
                        return;
                    }
                }
            }
            // The retry also needs the result view to report success; otherwise a store change
            // just closes the selection and refreshes the cells.
            if (photoSelectionPresenter.resultPhotoViewManager.isSucceeded()) {
                photoSelectionPresenter.transformationPipelineManager.retry();
            }
        }
    }
}
