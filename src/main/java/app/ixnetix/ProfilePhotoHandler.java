/*
 * Redraws the loading screen's photos on any photo store change, ignoring the change type and its
 * value.
 */
package app.ixnetix;

import app.photos.VolumeStore;

public final class ProfilePhotoHandler implements VolumeStore.ChangeListener {
    public final IxneTixPresenter presenter;

    public ProfilePhotoHandler(IxneTixPresenter ixneTixPresenter) {
        this.presenter = ixneTixPresenter;
    }

    public void onChanged(VolumeStore.ChangeType changeType, String value) {
        this.presenter.updateImages();
    }
}
