/*
 * Passes every completed download, whatever its file, to the presenter's loading refresh; errors
 * are ignored.
 */
package app.categorydetail.cell;

import app.files.FileManager;

internal class FileDownloadListener(
    private val presenter: TransformationCellPresenter
) : FileManager.Listener {
    override fun onDownloaded(fileId: String) = presenter.updateLoading()
    override fun onError(fileId: String, e: Throwable) = Unit
}
