/*
 * Passes VolumeStore change callbacks on to one recent-photo presenter's border.
 */
package app.photo.selection;

import app.photos.VolumeStore;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePhotoListener implements VolumeStore.ChangeListener {
    public final PhotoSelectionRecentCellPresenter presenter;

    public ProfilePhotoListener(PhotoSelectionRecentCellPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Any change type or path triggers a full border recheck; reason must be non-null, and path is
     * not read.
     */
    @Override
    public void onChanged(VolumeStore.ChangeType reason,
                          String path) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        presenter.updateBorder();
    }
}
