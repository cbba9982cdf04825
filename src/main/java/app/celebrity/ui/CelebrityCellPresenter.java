/*
 * Drives one celebrity cell. bind stores a new model, and updateImage then checks the model's file
 * status with FileManager: it starts a download, shows nothing, or shows the downloaded file's
 * path. fileListener is added on attach and removed on detach, and it calls back into updateImage
 * and updateLoadingState when the current file finishes or fails. A click works only once
 * localPath is set. It records the celebrity, stores the path in VolumeStore according to the
 * selection type and stops the selection. viewModel and localPath are the only state that changes.
 */
package app.celebrity.ui;

import analytics.events.EventTracker;

import app.files.FileManager;
import app.files.FileStatus;
import app.photos.VolumeStore;
import app.selection.SelectionManager;

import kotlin.jvm.internal.Intrinsics;

public final class CelebrityCellPresenter implements CelebrityCellUserAction {
    public final CelebrityCellScreen screen;
    public final EventTracker eventManager;
    public final FileManager filesManager;
    public final SelectionManager photoSelectionViewManager;
    public final VolumeStore profilePhotoManager;
    /**
     * Path of the file shown for the bound model; null until it is downloaded.
     */
    public String localPath;
    public CelebrityCellViewModel viewModel;
    /**
     * A single adapter is created per presenter, so removeListener receives the same instance that
     * addListener registered.
     */
    public final FileDownloadListenerAdapter fileListener;

    public CelebrityCellPresenter(CelebrityCellScreen screen, EventTracker eventManager, FileManager filesManager, SelectionManager photoSelectionViewManager, VolumeStore profilePhotoManager) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        Intrinsics.checkNotNullParameter(filesManager, "filesManager");
        Intrinsics.checkNotNullParameter(photoSelectionViewManager, "photoSelectionViewManager");
        Intrinsics.checkNotNullParameter(profilePhotoManager, "profilePhotoManager");
        this.screen = screen;
        this.eventManager = eventManager;
        this.filesManager = filesManager;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.profilePhotoManager = profilePhotoManager;
        this.fileListener = new FileDownloadListenerAdapter(this);
    }

    @Override
    public void bind(CelebrityCellViewModel viewModel) {
        // Models are compared by value on both ids. Rebinding a recycled cell to an equal model
        // therefore skips the status check and the image reload.
        if (!Intrinsics.areEqual(this.viewModel, viewModel)) {
            this.viewModel = viewModel;
            this.updateImage();
        }
    }


    /**
     * Returns null until the first bind.
     */
    public final String getCurrentFileId() {
        CelebrityCellViewModel vm = this.viewModel;
        return vm != null ? vm.celebrityFileId : null;
    }

    public final void updateLoadingState() {
        String fileId = this.getCurrentFileId();
        // The indicator stays visible unless a model is bound and its file is DOWNLOADED. For
        // example, with no model bound, fileId is null and the indicator is visible.
        this.screen.setLoadingVisible(!(fileId != null && this.filesManager.getStatus(fileId) == FileStatus.DOWNLOADED));
    }

    public final void updateImage() {
        // With no model bound, the path stays null, so the screen is asked to show no image.
        String path = null;
        String fileId = this.getCurrentFileId();
        if (fileId != null) {
            // NOT_DOWNLOADED starts the download, DOWNLOADED has a local file to show
            switch(this.filesManager.getStatus(fileId)) {
                case NOT_DOWNLOADED:
                    this.filesManager.download(fileId);
                    break;
                // DOWNLOADING and DELETING_LOCAL leave path null, so the screen shows no image.
                case DOWNLOADING:
                case DELETING_LOCAL:
                    break;
                case DOWNLOADED:
                    path = this.filesManager.getFilePath(fileId);
                    break;
                default:
                    // Any other status throws.
                    throw new IllegalStateException("State not supported");
            }
        }

        this.screen.showImage(path);
        // A null path clears localPath, so a click waits for this model's own file.
        this.localPath = path;
    }

    @Override
    public void onAttachedToWindow() {
        // The listener is registered before updateImage may start a download, so a completion
        // reported after this point reaches the presenter. The loading state is then computed from
        // the status at that moment.
        this.filesManager.addListener(this.fileListener);
        this.updateImage();
        this.updateLoadingState();
    }

    @Override
    public void onClicked() {
        String path = this.localPath;
        // A click before the file is local does nothing, and no click is tracked.
        if (path == null) {
            return;
        }
        EventTracker eventManager = this.eventManager;
        CelebrityCellViewModel viewModel = this.viewModel;
        // A non-null localPath only comes from the current model's file id, so a model is always
        // bound here.
        Intrinsics.checkNotNull(viewModel);
        eventManager.trackCelebrityClicked(viewModel.celebrityId);
        SelectionManager.Configuration configuration = this.photoSelectionViewManager.getConfiguration();
        // A missing configuration throws here, before any photo is stored.
        Intrinsics.checkNotNull(configuration);
        // EDIT_PROFILE passes the path to setDefaultVolume, the profile slot, and FACEMIX to
        // setSdPath. Other types skip straight to stop.
        switch(configuration.type) {
            case EDIT_PROFILE:
                this.profilePhotoManager.setDefaultVolume(path);
                break;
            case FACEMIX:
                this.profilePhotoManager.setSdPath(path);
                break;
        }

        // Every click that has a path ends the selection, whatever its type.
        this.photoSelectionViewManager.stop();
    }

    @Override
    public void onDetachedFromWindow() {
        // While detached, download events are not received. The next attach recomputes both the
        // image and the loading state.
        this.filesManager.removeListener(this.fileListener);
    }

}
