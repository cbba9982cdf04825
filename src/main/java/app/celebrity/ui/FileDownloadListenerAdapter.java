/*
 * Forwards FileManager events to one presenter, but only for the file of the model it currently
 * shows. A finished download refreshes both the image and the loading indicator. An error
 * refreshes only the image.
 */
package app.celebrity.ui;

import app.files.FileManager;

import kotlin.jvm.internal.Intrinsics;

public final class FileDownloadListenerAdapter implements FileManager.Listener {
    public final CelebrityCellPresenter owner;

    public FileDownloadListenerAdapter(CelebrityCellPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onDownloaded(String fileId) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        // Events for other cells' files return here. So do all events when no model is bound,
        // because the current id is then null.
        if (!Intrinsics.areEqual(fileId, this.owner.getCurrentFileId())) {
            return;
        }
        this.owner.updateImage();
        this.owner.updateLoadingState();
    }

    @Override
    public void onError(String fileId, Throwable e) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        Intrinsics.checkNotNullParameter(e, "e");
        if (!Intrinsics.areEqual(fileId, this.owner.getCurrentFileId())) {
            return;
        }
        // updateImage checks the status again. If the failed file is reported as NOT_DOWNLOADED,
        // this starts its download again.
        this.owner.updateImage();
    }

}
