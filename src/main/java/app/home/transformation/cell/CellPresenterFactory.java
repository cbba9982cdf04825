/*
 * Builds the presenter for one home transformation cell view when invoked as a no-argument
 * function. When the view renders in a layout editor it returns a presenter that ignores every
 * call. Otherwise it wraps the view in a CellViewScreen, pulls its collaborators from the app-wide
 * accessors and singletons, and hands them all to HomeCellPresenter. Each call creates a fresh
 * presenter and repeats every lookup.
 */
package app.home.transformation.cell;

import com.ralvalor.toonify.home_view_transformation_cell_main_view.HomeViewTransformationCellMainView;

import analytics.events.EventTracker;

import app.dalnenor.selection.DalneNorSelectionViewManager;

import app.category.CategoryRepository;

import app.di.AppComponents;

import app.photos.VolumeStore;

import e.o.c.transformation.TransformationManager;

import app.resources2.StringProvider;

import app.selection.SelectionManager;

import app.toast.ToastDisplay;

import app.transformation.TransformationProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.files.Dependencies;
import app.files.FileManager;

/**
 * Factory for the presenter.
 */
public final class CellPresenterFactory extends Lambda implements Function0 {

    /**
     * The cell view the presenter will draw into; invoke uses it both for the edit mode check and
     * to build the screen.
     */
    public final HomeViewTransformationCellMainView view;

    public CellPresenterFactory(HomeViewTransformationCellMainView view) {
        // Arity zero, matching the Function0 contract of invoke.
        super(0);
        this.view = view;
    }

    // region Presenter creation
    @Override
    public CellPresenter invoke() {
        // isInEditMode is true when the view is rendered by layout design tools; returning the
        // no-op presenter there avoids reaching for the app-wide accessors at all.
        if (view.isInEditMode()) {
            return new NoOpCellPresenter();
        }
        final CellViewScreen screen = new CellViewScreen(view);
        final DalneNorSelectionViewManager dalneNorSelectionViewManager = AppComponents.Accessors.getDalneNorSelectionViewManager();
        final CategoryRepository categoryRepository = AppComponents.Accessors.getCategoryRepository();
        final EventTracker eventManager = AppComponents.Accessors.getEventTracker();
        // The files manager comes from the Dependencies singleton rather than AppComponents, read
        // through manager.getValue() and cast to FileManager.
        final Dependencies dependencies = Dependencies.instance;
        // Throws NullPointerException if the Dependencies singleton has not been created before
        // the first real cell is built.
        Intrinsics.checkNotNull(dependencies);
        final FileManager filesManager = (FileManager) dependencies.manager.getValue();
        final SelectionManager photoSelectionViewManager = AppComponents.Accessors.getSelectionManager();
        final VolumeStore profilePhotoManager = AppComponents.Accessors.getVolumeStore();
        final StringProvider stringManager = AppComponents.Accessors.getStringProvider();
        final ToastDisplay toastManager = AppComponents.Accessors.getToastDisplay();
        final TransformationManager transformationPipelineManager = AppComponents.Accessors.getTransformationManager();
        final TransformationProvider transformationRepository = AppComponents.Accessors.getTransformationProvider();
        // Arguments are positional and must stay in the order of the HomeCellPresenter constructor
        // parameters.
        return new HomeCellPresenter(
                screen,
                dalneNorSelectionViewManager,
                categoryRepository,
                eventManager,
                filesManager,
                photoSelectionViewManager,
                profilePhotoManager,
                stringManager,
                toastManager,
                transformationPipelineManager,
                transformationRepository);
    }
    // endregion
}
