/*
 * Receives FileManager download callbacks for one presenter and ignores any that belong to other
 * file ids.
 */
package app.celebrity.detail;

import app.files.FileManager;
import kotlin.jvm.internal.Intrinsics;

public final class CelebrityFileListener implements FileManager.Listener {
    public final CelebrityDetailCellPresenter presenter;

    public CelebrityFileListener(CelebrityDetailCellPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * After a matching download the cell reloads with the local path, and the indicator hides once
     * the status is DOWNLOADED.
     */
    @Override
    public void onDownloaded(final String fileId) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        if (!Intrinsics.areEqual(fileId, presenter.getFileId()))
            return;
        presenter.updateUi();
        presenter.screen.setLoadingVisible(!presenter.isDownloaded());
    }

    /**
     * On a matching error the cell refreshes through updateUi, which starts a download again if
     * the status is NOT_DOWNLOADED; the indicator is left unchanged.
     */
    @Override
    public void onError(final String fileId, final Throwable e) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        Intrinsics.checkNotNullParameter(e, "e");
        if (!Intrinsics.areEqual(fileId, presenter.getFileId()))
            return;
        presenter.updateUi();
    }
}
