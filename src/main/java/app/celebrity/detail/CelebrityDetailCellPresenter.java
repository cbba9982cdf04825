/*
 * Drives one celebrity cell. Binding a view model makes updateUi look up the file's status in
 * FileManager, starting a download while the file is absent or loading its local path once it is
 * present. Attach registers filesListener and detach removes it, so download callbacks refresh the
 * cell only between those two calls. A click is accepted only after the file is downloaded: it
 * records an event, stores the downloaded path in VolumeStore according to the selection type, and
 * stops the celebrity detail flow.
 */
package app.celebrity.detail;

import com.ralvalor.toonify.R;

import analytics.events.EventTracker;
import app.celebrity.CelebrityDetailViewManager;
import app.files.FileManager;
import app.files.FileStatus;
import app.photos.VolumeStore;
import app.resources2.StringProvider;
import app.selection.SelectionManager;
import app.toast.ToastDisplay;
import kotlin.jvm.internal.Intrinsics;

public final class CelebrityDetailCellPresenter implements CellPresenter {

    public final CelebrityDetailScreen screen;
    /**
     * Null until the first setViewModel; every id lookup treats null as no file.
     */
    public CelebrityDetailCellViewModel viewModel;
    public final CelebrityDetailViewManager celebrityDetailViewManager;
    public final EventTracker eventManager;
    public final FileManager filesManager;
    public final SelectionManager photoSelectionViewManager;
    public final VolumeStore profilePhotoManager;
    public final StringProvider stringManager;
    public final ToastDisplay toastManager;

    /**
     * Holds the last non-null path seen by updateUi; a later call that yields null leaves it
     * unchanged, and onClicked hands it to VolumeStore.
     */
    public String downloadedFilePath;
    public final CelebrityFileListener filesListener;

    public CelebrityDetailCellPresenter(CelebrityDetailScreen screen,
                                        CelebrityDetailViewManager celebrityDetailViewManager,
                                        EventTracker eventManager,
                                        FileManager filesManager,
                                        SelectionManager photoSelectionViewManager,
                                        VolumeStore profilePhotoManager, StringProvider stringManager,
                                        ToastDisplay toastManager) {
        this.screen = screen;
        this.celebrityDetailViewManager = celebrityDetailViewManager;
        this.eventManager = eventManager;
        this.filesManager = filesManager;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.profilePhotoManager = profilePhotoManager;
        this.stringManager = stringManager;
        this.toastManager = toastManager;
        // The listener keeps a reference back to this presenter so it can filter callbacks by file
        // id.
        this.filesListener = new CelebrityFileListener(this);
    }

    @Override
    public void setViewModel(CelebrityDetailCellViewModel gridViewModel) {
        // areEqual compares by equals, so rebinding a model with the same two ids skips the
        // reload.
        if (Intrinsics.areEqual(viewModel, gridViewModel))
            return;
        this.viewModel = gridViewModel;
        updateUi();
    }

    public final String getFileId() {
        return viewModel == null ? null : viewModel.celebrityFileId;
    }

    /**
     * False when no view model is bound; true only when FileManager reports DOWNLOADED for the
     * current id.
     */
    public final boolean isDownloaded() {
        String fileId = getFileId();
        if (fileId == null)
            return false;
        return filesManager.getStatus(fileId) == FileStatus.DOWNLOADED;
    }

    /**
     * Reloads the image on every call, with a null path for a missing id or for any status other
     * than DOWNLOADED; statuses outside the four listed cases throw IllegalStateException.
     */
    public final void updateUi() {
        String filePath = null;
        String fileId = getFileId();

        if (fileId == null)
            ;
        else
            switch (filesManager.getStatus(fileId)) {
                case NOT_DOWNLOADED:
                    // NOT_DOWNLOADED starts a download; completion arrives through filesListener.
                    filesManager.download(fileId);
                    break;
                case DOWNLOADING:
                    break;
                case DOWNLOADED:
                    filePath = filesManager.getFilePath(fileId);
                    break;
                case DELETING_LOCAL:
                    break;
                default:
                    throw new IllegalStateException("State not supported");
            }
        screen.loadImage(filePath);
        if (filePath == null)
            return;
        this.downloadedFilePath = filePath;
    }

    @Override
    public void onAttachedToWindow() {
        // Registering before updateUi lets a download started there report back; the loading
        // indicator then stays visible until the status is DOWNLOADED.
        filesManager.addListener(filesListener);
        updateUi();
        screen.setLoadingVisible(!isDownloaded());
    }

    @Override
    public void onClicked() {
        // Before the download finishes a click only shows a toast; after it, isDownloaded being
        // true implies viewModel is non-null, so celebrityId can be read.
        if (!isDownloaded()) {
            toastManager
                    .showMessage(
                            stringManager
                                    .getString(
                                            R.string.celebrity_detail_cell_view_content_not_downloaded
                                    )
                    );
            return;
        }
        eventManager.trackCelebrityClicked(viewModel.celebrityId);
        // Types other than EDIT_PROFILE and FACEMIX store nothing, yet the manager is still
        // stopped.
        switch (photoSelectionViewManager.getConfiguration().type) {
            case EDIT_PROFILE:
                profilePhotoManager.setDefaultVolume(downloadedFilePath);
                break;
            case FACEMIX:
                profilePhotoManager.setSdPath(downloadedFilePath);
                break;
        }
        celebrityDetailViewManager.stop();
    }

    @Override
    public void onDetachedFromWindow() {
        filesManager.removeListener(filesListener);
    }
}
