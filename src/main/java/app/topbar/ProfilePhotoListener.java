package app.topbar;

import app.photos.VolumeStore;

/**
 * Reloads the profile picture on any storage change.
 */
final class ProfilePhotoListener implements VolumeStore.ChangeListener {

    private final TopBarPresenter presenter;

    ProfilePhotoListener(TopBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(VolumeStore.ChangeType reason, String path) {
        // Reason and path are ignored. The picture always comes from getProfilePhotoPath, which may be null.
        presenter.screen.loadProfilePicture(presenter.profilePhotoManager.getProfilePhotoPath());
    }
}
