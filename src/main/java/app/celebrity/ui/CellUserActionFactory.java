/*
 * Builds the user action for a CelebrityCellView. In edit mode it returns a no-op action.
 * Otherwise it builds a presenter from a CelebrityCellImageBinder on the same view and from
 * services read from the AppComponents and Dependencies singletons.
 */
package app.celebrity.ui;

import analytics.events.EventTracker;

import app.di.AppComponents;
import app.files.Dependencies;
import app.files.FileManager;
import app.photos.VolumeStore;
import app.selection.SelectionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CellUserActionFactory extends Lambda implements Function0 {
    public final CelebrityCellView view;

    @Override
    public Object invoke() {
        Object userAction;
        // isInEditMode is true in layout preview tools, where the app singletons below are not set
        // up. The no-op action keeps the preview from touching them.
        if (this.view.isInEditMode()) {
            userAction = new NoOpCellUserAction();
        } else {
            CelebrityCellImageBinder screen = new CelebrityCellImageBinder(this.view);

            // AppComponents.instance must already be set; a null value makes checkNotNull throw a
            // NullPointerException.
            AppComponents components = AppComponents.instance;
            Intrinsics.checkNotNull(components);
            EventTracker eventManager = (EventTracker)components.eventTracker.getValue();

            Dependencies dependencies = Dependencies.instance;
            // Dependencies.instance must also be set before the first cell is created.
            Intrinsics.checkNotNull(dependencies);
            FileManager filesManager = (FileManager)dependencies.manager.getValue();

            // The singleton is read again before each service is fetched, and each read is checked
            // for null.
            components = AppComponents.instance;
            Intrinsics.checkNotNull(components);
            SelectionManager photoSelectionViewManager = (SelectionManager)components.selectionManager.getValue();

            components = AppComponents.instance;
            Intrinsics.checkNotNull(components);
            userAction = new CelebrityCellPresenter(screen, eventManager, filesManager, photoSelectionViewManager, (VolumeStore)components.volumeStore.getValue());
        }

        return userAction;
    }

    public CellUserActionFactory(CelebrityCellView view) {
        // 0 is the Lambda arity, matching Function0's invoke with no arguments.
        super(0);
        this.view = view;
    }
}
