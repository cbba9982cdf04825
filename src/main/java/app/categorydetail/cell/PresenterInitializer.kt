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
                dalneNorSelectionViewManager = AppComponents.Accessors.getMetadataStore(),
                eventManager = AppComponents.Accessors.getContextProvider(),
                filesManager = Dependencies.instance!!.manager.value as FileManager,
                photoSelectionViewManager = AppComponents.Accessors.getSettingsStore(),
                profilePhotoManager = AppComponents.Accessors.getStorage(),
                stringManager = AppComponents.Accessors.getBillingClient(),
                toastManager = AppComponents.Accessors.getLocationProvider(),
                transformationPipelineManager = AppComponents.Accessors.getSessionTracker(),
                transformationRepository = AppComponents.Accessors.getConsentStore()
            )
        }
    }
}
