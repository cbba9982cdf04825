/*
 * Builds the user action for one ResultNextCellView. In the layout editor it returns a do-nothing
 * action; otherwise it returns a ResultNextCellPresenter whose screen is a ResultNextScreenImpl
 * over the same view. The nine collaborators come from the global AppComponents and Dependencies
 * holders, so both must be populated before a cell first needs its presenter.
 */
package resultnext;

import org.jetbrains.annotations.NotNull;

import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.di.AppComponents;
import app.photos.VolumeStore;
import e.o.c.transformation.TransformationManager;
import app.resources2.StringProvider;
import app.result.ResultPhotoViewManager;
import app.files.Dependencies;
import app.files.FileManager;
import app.selection.SelectionManager;
import app.toast.ToastDisplay;
import app.transformation.TransformationProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultNextPresenterFactory extends Lambda<ResultNextUserAction> implements Function0<ResultNextUserAction> {

    public final ResultNextCellView screen;

    public ResultNextPresenterFactory(ResultNextCellView screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    @NotNull
    public ResultNextUserAction invoke() {
        // Edit mode returns early, so previews never read either global holder.
        if (screen.isInEditMode()) {
            return new NoOpResultNextUserAction();
        }
        else {
            // This local screen shadows the field: the field is the view, and the local is the
            // wrapper handed to the presenter.
            ResultNextScreen screen = new ResultNextScreenImpl(this.screen);
            AppComponents components = AppComponents.instance;
            Intrinsics.checkNotNull(components);
            DalneNorSelectionViewManager dalneNorSelectionViewManager = (DalneNorSelectionViewManager) components.dalneNorSelectionViewManager.getValue();
            // Only FileManager comes from Dependencies; all other collaborators come from
            // AppComponents. Either holder being null throws NullPointerException at its
            // checkNotNull.
            Dependencies dependencies = Dependencies.instance;
            Intrinsics.checkNotNull(dependencies);
            FileManager filesManager = (FileManager) dependencies.manager.getValue();
            SelectionManager photoSelectionViewManager = (SelectionManager) components.selectionManager.getValue();
            VolumeStore profilePhotoManager = (VolumeStore) components.volumeStore.getValue();
            ResultPhotoViewManager resultPhotoViewManager = (ResultPhotoViewManager) components.resultPhotoViewManager.getValue();
            StringProvider stringManager = (StringProvider) components.stringProvider.getValue();
            ToastDisplay toastManager = (ToastDisplay) components.toastDisplay.getValue();
            TransformationManager transformationPipelineManager = (TransformationManager) components.transformationManager.getValue();
            TransformationProvider transformationRepository = (TransformationProvider) components.transformationProvider.getValue();
            // Each call returns a new presenter; the cell's Lazy keeps a single one per view.
            return new ResultNextCellPresenter(
                screen,
                dalneNorSelectionViewManager,
                filesManager,
                photoSelectionViewManager,
                profilePhotoManager,
                resultPhotoViewManager,
                stringManager,
                toastManager,
                transformationPipelineManager,
                transformationRepository
            );
        }
    }
}
