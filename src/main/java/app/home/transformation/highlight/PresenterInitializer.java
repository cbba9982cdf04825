/*
 * Builds the CellUserActions a HighlightCellView uses: a no-op handler in edit mode, otherwise a
 * HighlightCellPresenter wired to a binder over the same view and to services fetched from two
 * shared containers. It runs as a Kotlin Function0, so the view's Lazy can call invoke to produce
 * the handler.
 */
package app.home.transformation.highlight;

import app.files.Dependencies;
import app.files.FileManager;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.di.AppComponents;
import analytics.events.EventTracker;
import app.photos.VolumeStore;
import e.o.c.transformation.TransformationManager;
import app.transformation.TransformationProvider;
import app.selection.SelectionManager;
import app.resources2.StringProvider;
import app.toast.ToastDisplay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PresenterInitializer extends Lambda<CellUserActions> implements Function0<CellUserActions> {
    /**
     * The view the handler will serve; it becomes the binder's target and decides the edit-mode
     * check.
     */
    public final HighlightCellView $view;

    public PresenterInitializer(HighlightCellView highlightCellView) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.$view = highlightCellView;
    }

    @Override // kotlin.jvm.functions.Function0
    public CellUserActions invoke() {
        CellUserActions cellUserActions;
        // In edit mode no shared container is touched, so a layout preview needs none of them to
        // be set up.
        if (this.$view.isInEditMode()) {
            cellUserActions = new EmptyCellUserActions();
        } else {
            HighlightCellBinder screen = new HighlightCellBinder(this.$view);
            // Each dependency re-reads AppComponents.instance and checks it, so an unset container
            // throws at lookup instead of passing null into the presenter.
            AppComponents appComponents = AppComponents.instance;
            Intrinsics.checkNotNull(appComponents);
            DalneNorSelectionViewManager dalneNorSelectionViewManager = (DalneNorSelectionViewManager) appComponents.dalneNorSelectionViewManager.getValue();
            AppComponents appComponents2 = AppComponents.instance;
            Intrinsics.checkNotNull(appComponents2);
            EventTracker eventTracker = (EventTracker) appComponents2.eventTracker.getValue();
            // The file manager is the only dependency drawn from Dependencies rather than
            // AppComponents.
            Dependencies dependencies = Dependencies.instance;
            Intrinsics.checkNotNull(dependencies);
            FileManager fileManager = (FileManager) dependencies.manager.getValue();
            AppComponents appComponents3 = AppComponents.instance;
            Intrinsics.checkNotNull(appComponents3);
            SelectionManager selectionManager = (SelectionManager) appComponents3.selectionManager.getValue();
            AppComponents appComponents4 = AppComponents.instance;
            Intrinsics.checkNotNull(appComponents4);
            VolumeStore volumeStore = (VolumeStore) appComponents4.volumeStore.getValue();
            AppComponents appComponents5 = AppComponents.instance;
            Intrinsics.checkNotNull(appComponents5);
            StringProvider stringProvider = (StringProvider) appComponents5.stringProvider.getValue();
            AppComponents appComponents6 = AppComponents.instance;
            Intrinsics.checkNotNull(appComponents6);
            ToastDisplay toastDisplay = (ToastDisplay) appComponents6.toastDisplay.getValue();
            AppComponents appComponents7 = AppComponents.instance;
            Intrinsics.checkNotNull(appComponents7);
            TransformationManager transformationManager = (TransformationManager) appComponents7.transformationManager.getValue();
            AppComponents appComponents8 = AppComponents.instance;
            Intrinsics.checkNotNull(appComponents8);
            // Arguments follow the constructor order, so SelectionManager fills the
            // photoSelectionViewManager slot and VolumeStore fills the profilePhotoManager slot.
            cellUserActions = new HighlightCellPresenter(screen, dalneNorSelectionViewManager, eventTracker, fileManager, selectionManager, volumeStore, stringProvider, toastDisplay, transformationManager, (TransformationProvider) appComponents8.transformationProvider.getValue());
        }
        return cellUserActions;
    }
}
