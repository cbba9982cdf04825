/*
 * Builds the presenter for a PhotoSelectionRecentCellView when its lazy holder asks for one. In
 * edit mode it returns an EmptyPhotoCellPresenter. Otherwise it returns a
 * PhotoSelectionRecentCellPresenter with a screen over the cell and the shared SelectionManager
 * and VolumeStore read from AppComponents.instance.
 */
package app.photo.selection;

import app.di.AppComponents;
import app.photos.VolumeStore;
import app.selection.SelectionManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoCellPresenterInitializer extends Lambda implements Function0 {

    public final PhotoSelectionRecentCellView cell;

    public PhotoCellPresenterInitializer(PhotoSelectionRecentCellView cell) {
        // Arity 0 matches Function0.
        super(0);
        this.cell = cell;
    }

    @Override
    public Object invoke() {
        return cell.isInEditMode() ? new EmptyPhotoCellPresenter() :
                new PhotoSelectionRecentCellPresenter(
                        new PhotoSelectionScreenImpl(cell),
                        (SelectionManager) AppComponents.instance.selectionManager
                                .getValue(),
                        (VolumeStore) AppComponents.instance.volumeStore
                                .getValue()
                );
    }
}
