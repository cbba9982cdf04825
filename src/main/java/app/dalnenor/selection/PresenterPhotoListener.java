/*
 * Redraws both photo slots whenever VolumeStore reports a change.
 */
package app.dalnenor.selection;

import app.photos.VolumeStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens for profile photo updates from {@link VolumeStore}.
 */
public final class PresenterPhotoListener implements VolumeStore.ChangeListener {

   public final DalneNorSelectionPresenter presenter;

   public PresenterPhotoListener(final DalneNorSelectionPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onChanged(VolumeStore.ChangeType reason, String s) {
      Intrinsics.checkNotNullParameter(reason, "reason");
      presenter.screen.showFirstImage(presenter.profilePhotoManager.getProfilePhotoPath());
      presenter.screen.showSecondImage(presenter.profilePhotoManager.getSecondaryPhotoPath());
   }
}
