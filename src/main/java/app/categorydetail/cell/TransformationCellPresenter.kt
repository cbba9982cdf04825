/*
 * Drives one transformation cell: it looks up the bound transformation, shows its square
 * thumbnail, requests its background and foreground files, and shows loading until both are
 * downloaded. FileDownloadListener re-runs updateLoading only between onAttachedToWindow and
 * onDetachedFromWindow. A click moves on only when both files are ready; otherwise it requests
 * them again and shows a toast.
 */
package app.categorydetail.cell;

import app.files.FileManager;
import app.files.FileStatus;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import analytics.events.EventTracker;
import app.photos.VolumeStore;
import e.o.c.transformation.TransformationManager;
import app.resources2.StringProvider;
import app.selection.SelectionManager;
import app.toast.ToastDisplay;
import app.transformation.Transformation;
import app.transformation.TransformationProvider;

import com.ralvalor.toonify.R;

internal class TransformationCellPresenter(
    private val screen: CellScreen,
    private val dalneNorSelectionViewManager: DalneNorSelectionViewManager,
    private val eventManager: EventTracker,
    private val filesManager: FileManager,
    private val photoSelectionViewManager: SelectionManager,
    private val profilePhotoManager: VolumeStore,
    private val stringManager: StringProvider,
    private val toastManager: ToastDisplay,
    private val transformationPipelineManager: TransformationManager,
    private val transformationRepository: TransformationProvider
) :
    CellUserAction {

    private var model: CategoryDetailViewTransformationCellViewModel? = null
    /**
     * A single listener instance, so removeListener receives the same object that addListener
     * registered.
     */
    private val fileListener = FileDownloadListener(presenter = this)

    override fun bind(model: CategoryDetailViewTransformationCellViewModel?) {
        // Models compare by transformationId, so binding the same id again does no work, not even
        // a loading refresh.
        if (this.model == model) {
            return
        }
        this.model = model
        updatePreview()
        updateLoading()
        downloadPrimaryFile()
        downloadSecondaryFile()
    }

    private fun getTransformation(): Transformation? {
        val transformationId = getTransformationId() ?: return null
        return transformationRepository.getTransformation(transformationId)
    }

    private fun getTransformationId(): String? {
        return model?.transformationId
    }

    private fun downloadPrimaryFile() {
        // Requests a download only for NOT_DOWNLOADED, so a file in any other status is not
        // requested again; with no transformation or no background there is nothing to do.
        val fileId = getTransformation()?.transformationBackground?.uuid ?: return
        if (filesManager.getStatus(fileId) == FileStatus.NOT_DOWNLOADED) {
            filesManager.download(fileId)
        }
    }

    private fun downloadSecondaryFile() {
        val fileId = getTransformation()?.transformationForeground?.uuid ?: return
        if (filesManager.getStatus(fileId) == FileStatus.NOT_DOWNLOADED) {
            filesManager.download(fileId)
        }
    }

    private fun isPrimaryReady(): Boolean {
        // A missing transformation or background counts as ready, so such a cell never shows
        // loading for it.
        val fileId = getTransformation()?.transformationBackground?.uuid ?: return true
        return filesManager.getStatus(fileId) == FileStatus.DOWNLOADED
    }

    private fun isSecondaryReady(): Boolean {
        val fileId = getTransformation()?.transformationForeground?.uuid ?: return true
        return filesManager.getStatus(fileId) == FileStatus.DOWNLOADED
    }

    private fun updatePreview() {
        screen.setImage(getTransformation()?.thumbnailSquare)
    }

    fun updateLoading() {
        // Loading shows while either file is not DOWNLOADED; for example, background DOWNLOADED
        // and foreground NOT_DOWNLOADED gives true.
        screen.setLoading(!isPrimaryReady() || !isSecondaryReady())
    }

    override fun onAttachedToWindow() {
        filesManager.addListener(
            fileListener
        )
        // Refreshes here because downloads that finished while detached reached no listener.
        updatePreview()
        updateLoading()
    }

    override fun onDetachedFromWindow() {
        filesManager.removeListener(
            fileListener
        )
    }

    override fun onClicked() {
        // Expects a bound model; tracking comes before the readiness check, so every click is
        // recorded.
        eventManager.trackCategoryTransformationCellClicked(
            getTransformationId()!!
        )

        if (isPrimaryReady() && isSecondaryReady()) {
            // Cells in category_baby go to dalneNorSelectionViewManager instead of the
            // profile-photo flow.
            if (getTransformation()?.categoryId == "category_baby") {
                dalneNorSelectionViewManager.select(
                    getTransformationId()!!
                )
                return
            }

            // With no profile photo path, selection is configured for EDIT_PROFILE with this
            // transformation id; with one, the transformation starts directly.
            if (profilePhotoManager.getProfilePhotoPath() == null) {
                photoSelectionViewManager.setConfiguration(
                    SelectionManager.Configuration(
                        SelectionManager.SelectionType.EDIT_PROFILE,
                        getTransformationId()
                    )
                )
            } else {
                transformationPipelineManager.startTransformation(
                    getTransformation()!!
                )
            }
        } else {
            // Requests the files that are still NOT_DOWNLOADED before telling the user the content
            // is not downloaded.
            downloadPrimaryFile()
            downloadSecondaryFile()
            toastManager.showMessage(
                stringManager.getString(
                    R.string.category_detail_view_transformation_cell_view_content_not_downloaded
                )
            )
        }
    }
}
