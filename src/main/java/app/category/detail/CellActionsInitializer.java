/*
 * Builds a cell's actions when the cell's lazy holder first reads them. In edit mode it returns a
 * no-op object and fetches no services. Otherwise it returns a CellPresenter wired with an image
 * binder on the cell and with services taken from the app's component accessors.
 */
package app.category.detail;

import analytics.events.EventTracker;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.category.CategoryRepository;
import app.di.AppComponents;
import app.files.Dependencies;
import app.files.FileManager;
import app.photos.VolumeStore;
import e.o.c.transformation.TransformationManager;
import app.resources2.StringProvider;
import app.selection.SelectionManager;
import app.toast.ToastDisplay;
import app.transformation.TransformationProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CellActionsInitializer extends Lambda<CellActions> implements Function0<CellActions> {

    public final CategoryDetailTransformationCell cell;

    public CellActionsInitializer(CategoryDetailTransformationCell cell) {
        // The 0 is the lambda's arity, which matches Function0's zero-argument invoke.
        super(0);

        this.cell = cell;
    }

    @Override
    public CellActions invoke() {
        // In layout previews, isInEditMode is true, and no accessor or singleton is touched.
        if (cell.isInEditMode()) {
            return new NoOpCellActions();
        } else {
            CardImageBinder imageBinder = new CardImageBinder(cell);
            DalneNorSelectionViewManager dalneNorSelectionViewManager = AppComponents.Accessors.getDalneNorSelectionViewManager();
            CategoryRepository categoryRepository = AppComponents.Accessors.getCategoryRepository();
            EventTracker eventManager = AppComponents.Accessors.getEventTracker();
            // The file manager comes from the Dependencies singleton rather than the accessors,
            // and checkNotNull throws if that instance is still null when a cell first needs its
            // actions.
            Dependencies dis = Dependencies.instance;
            Intrinsics.checkNotNull(dis);
            FileManager filesManager = (FileManager) dis.manager.getValue();
            SelectionManager photoSelectionViewManager = AppComponents.Accessors.getSelectionManager();
            VolumeStore profilePhotoManager = AppComponents.Accessors.getVolumeStore();
            StringProvider stringManager = AppComponents.Accessors.getStringProvider();
            ToastDisplay toastManager = AppComponents.Accessors.getToastDisplay();
            TransformationManager transformationPipelineManager = AppComponents.Accessors.getTransformationManager();
            TransformationProvider transformationRepository = AppComponents.Accessors.getTransformationProvider();

            // The arguments are positional and must stay in the constructor's order, because
            // several neighbouring parameters would fail to compile if swapped while others would
            // silently mix up managers.
            return new CellPresenter(
                    imageBinder,
                    dalneNorSelectionViewManager,
                    categoryRepository,
                    eventManager,
                    filesManager,
                    photoSelectionViewManager,
                    profilePhotoManager,
                    stringManager,
                    toastManager,
                    transformationPipelineManager,
                    transformationRepository
            );
        }
    }

}
