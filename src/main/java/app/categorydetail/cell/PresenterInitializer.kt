package app.categorydetail.cell;

import app.files.Dependencies;
import app.client.feature.di.DependencyContainer;

/**
 * Lazy factory for the cell's user action. It runs on first access, not when the view is
 * constructed.
 */
internal class PresenterInitializer(private val view: TransformationCellView) :
    () -> CellUserAction {
    override fun invoke(): CellUserAction {
        // In edit mode the dependency containers are never read, so the view can render in the
        // layout editor. Otherwise both containers must be set, or the !! throws.
        return if (view.isInEditMode) {
            NoOpCellUserAction()
        } else {
            TransformationCellPresenter(
                screen = CellScreenBinder(view = view),
                dalneNorSelectionViewManager = DependencyContainer.instance!!.dalneNorSelectionViewManager,
                eventManager = DependencyContainer.instance!!.analyticsManager,
                filesManager = Dependencies.instance!!.filesManager,
                photoSelectionViewManager = DependencyContainer.instance!!.selectionViewManager,
                profilePhotoManager = DependencyContainer.instance!!.photoManager,
                stringManager = DependencyContainer.instance!!.stringManager,
                toastManager = DependencyContainer.instance!!.toastManager,
                transformationPipelineManager = DependencyContainer.instance!!.transformationPipelineManager,
                transformationRepository = DependencyContainer.instance!!.transformationRepository
            )
        }
    }
}
