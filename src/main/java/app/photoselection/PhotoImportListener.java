/*
 * Routes the result of an image import into the photo store according to the open selection. The
 * first constant of the configuration's type copies the imported image to the profile photo, and
 * the second copies it to the secondary photo. Other type constants, and imports that arrive with
 * no selection open, are dropped. A failed import closes the selection.
 */
package app.photoselection;

import android.net.Uri;

import app.selection.SelectionManager;
import app.image.di.ImageLoader2;

public final class PhotoImportListener implements ImageLoader2.Listener {
    public final PhotoSelectionPresenter presenter;

    public PhotoImportListener(PhotoSelectionPresenter photoSelectionPresenter) {
        this.presenter = photoSelectionPresenter;
    }

    @Override
    public void onSuccess(Uri contentUri) {
        if (PhotoSelectionPresenter.hasSelectedPhoto(this.presenter)) {
            SelectionManager.Configuration configuration2 = this.presenter.photoSelectionViewManager.getConfiguration();
            // The configuration is read again here rather than passed in; hasSelectedPhoto has
            // just checked that it is non-null.
            int ordinal = configuration2.type.ordinal();
            if (ordinal == 0) {
                this.presenter.profilePhotoManager.copyToProfilePhoto(contentUri);
            } else if (ordinal == 1) {
                this.presenter.profilePhotoManager.copyToSecondaryPhoto(contentUri);
            }
        }
    }

    @Override
    public void onFailed() {
        this.presenter.photoSelectionViewManager.stop();
    }
}
