/*
 * Refreshes the top bar's profile photo for its presenter whenever the photo store reports a
 * change.
 */
package app.categorydetail;

import app.photos.VolumeStore;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePhotoListener implements VolumeStore.ChangeListener {
    public final CategoryDetailPresenter presenter;

    public ProfilePhotoListener(CategoryDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(VolumeStore.ChangeType reason, String newSdPath) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        CategoryDetailPresenter presenter = this.presenter;
        // The reported path is ignored and the current path is read again from the store; only a
        // non-null reason is accepted.
        presenter.screen.setProfilePhoto(presenter.profilePhotoManager.getProfilePhotoPath());
    }
}
