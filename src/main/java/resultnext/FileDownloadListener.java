/*
 * Bridges file manager callbacks to a result-next cell presenter. Every completed download makes
 * the presenter recompute its spinner, whichever file id arrived. An error only has its arguments
 * null-checked and leaves the loading state as it was.
 */
package resultnext;

import org.jetbrains.annotations.NotNull;

import app.files.FileManager;

import kotlin.jvm.internal.Intrinsics;

public final class FileDownloadListener implements FileManager.Listener {

    public final ResultNextCellPresenter presenter;

    public FileDownloadListener(ResultNextCellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDownloaded(@NotNull String fileId) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        this.presenter.updateLoadingState();
    }

    @Override
    public void onError(@NotNull String fileId, @NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
