package app.categorydetail.cell;

import app.files.Dependencies;
import app.di.AppComponents;
import app.files.FileManager;

/**
 * Lazy factory for the cell's user action. It runs on first access, not when the view is
 * constructed.
 */
internal class PresenterInitializer(private val view: TransformationCellView) :
    () -> CellUserAction {
    override fun invoke(): CellUserAction {
        // In edit mode the dependency containers are never read, so the view can render in the
        // layout editor. Otherwise AppComponents and Dependencies must be set, or reading them throws.
        return if (view.isInEditMode) {
            NoOpCellUserAction()
        } else {
            TransformationCellPresenter(
                screen = CellScreenBinder(view = view),
                dalneNorSelectionViewManager = AppComponents.Accessors.getDalneNorSelectionViewManager(),
                eventManager = AppComponents.Accessors.getEventTracker(),
                filesManager = Dependencies.instance!!.manager.value as FileManager,
                photoSelectionViewManager = AppComponents.Accessors.getSelectionManager(),
                profilePhotoManager = AppComponents.Accessors.getVolumeStore(),
                stringManager = AppComponents.Accessors.getStringProvider(),
                toastManager = AppComponents.Accessors.getToastDisplay(),
                transformationPipelineManager = AppComponents.Accessors.getTransformationManager(),
                transformationRepository = AppComponents.Accessors.getTransformationProvider()
            )
        }
    }
}
