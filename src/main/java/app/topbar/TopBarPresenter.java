/*
 * Drives the home top bar: the profile picture, the store button's visibility and two user
 * actions. While attached it listens to full-version status and to the photo store, and those
 * listeners read this presenter's package-visible fields to update the screen. On attach it also
 * pushes the current state once. The primary action logs an analytics event and starts profile
 * editing, and a store request opens the store with the home top bar placement.
 */
package app.topbar;

import android.app.Activity;

import analytics.events.EventTracker;
import app.photos.VolumeStore;
import app.purchase.FullVersionStatus;
import app.selection.SelectionManager;
import app.store.StoreManager;

public final class TopBarPresenter implements TopBarLifecycle {

    /**
     * Package-visible, like fullVersionManager and profilePhotoManager, so the listener classes in
     * this package can reach it.
     */
    final TopBarScreenContract screen;

    private final app.selection.SelectionManager photoSelectionViewManager;

    private final EventTracker eventManager;

    final FullVersionStatus fullVersionManager;

    final VolumeStore profilePhotoManager;

    private final StoreManager storeManager;

    private final FullVersionListener fullVersionListener;

    private final ProfilePhotoListener profilePhotoListener;

    public TopBarPresenter(TopBarScreenContract screen,
                           EventTracker eventManager,
                           FullVersionStatus fullVersionManager,
                           app.selection.SelectionManager photoSelectionViewManager,
                           VolumeStore profilePhotoManager,
                           StoreManager storeManager) {
        this.screen = screen;
        this.eventManager = eventManager;
        this.fullVersionManager = fullVersionManager;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.profilePhotoManager = profilePhotoManager;
        this.storeManager = storeManager;
        this.fullVersionListener = new FullVersionListener(this);
        this.profilePhotoListener = new ProfilePhotoListener(this);
    }

    public void onPrimaryAction() {
        eventManager.trackHomeTopBarProfileClicked();
        photoSelectionViewManager.start(app.selection.SelectionManager.SelectionType.EDIT_PROFILE);
    }

    public void onStoreRequested(Activity activity) {
        storeManager.showStore(activity, StoreManager.StorePlacement.HOME_TOP_BAR);
    }

    public void onAttachedToWindow() {
        fullVersionManager.addListener(fullVersionListener);
        profilePhotoManager.addListener(profilePhotoListener);
        // Loads the current picture and button state right after subscribing, because the
        // listeners only report later changes.
        screen.loadProfilePicture(profilePhotoManager.getProfilePhotoPath());
        boolean isVisible = !fullVersionManager.hasFullVersion();
        screen.setVisible(isVisible);
    }

    public void onDetachedFromWindow() {
        // Removing both listeners stops any further updates to the detached screen.
        fullVersionManager.removeListener(fullVersionListener);
        profilePhotoManager.removeListener(profilePhotoListener);
    }
}
