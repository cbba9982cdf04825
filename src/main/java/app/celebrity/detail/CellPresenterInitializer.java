/*
 * A zero-argument function that CelebrityDetailCellView gives to its lazy presenter holder. invoke
 * returns an EmptyCellPresenter when the view is in edit mode, as in a layout preview. Otherwise
 * it returns a CelebrityDetailCellPresenter wired to a screen over the cell plus shared services
 * taken from AppComponents.instance and Dependencies.instance.
 */
package app.celebrity.detail;

import analytics.events.EventTracker;
import app.celebrity.CelebrityDetailViewManager;
import app.di.AppComponents;
import app.files.Dependencies;
import app.files.FileManager;
import app.photos.VolumeStore;
import app.resources2.StringProvider;
import app.selection.SelectionManager;
import app.toast.ToastDisplay;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CellPresenterInitializer extends Lambda implements Function0 {

    public final CelebrityDetailCellView cell;

    public CellPresenterInitializer(CelebrityDetailCellView cell) {
        // Arity 0 matches Function0.
        super(0);
        this.cell = cell;
    }

    @Override
    public Object invoke() {
        // Each getValue reads the shared instance when invoke runs, not when this initializer is
        // constructed.
        return cell.isInEditMode() ? new EmptyCellPresenter() : new CelebrityDetailCellPresenter(
                new CelebrityDetailScreenImpl(cell),
                (CelebrityDetailViewManager) AppComponents.instance.celebrityDetailViewManager.getValue(),
                (EventTracker) AppComponents.instance.eventTracker.getValue(),
                (FileManager) Dependencies.instance.manager.getValue(),
                (SelectionManager) AppComponents.instance.selectionManager.getValue(),
                (VolumeStore) AppComponents.instance.volumeStore.getValue(),
                (StringProvider) AppComponents.instance.stringProvider.getValue(),
                (ToastDisplay) AppComponents.instance.toastDisplay.getValue()
        );
    }
}
