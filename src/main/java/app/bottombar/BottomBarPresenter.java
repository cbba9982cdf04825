/*
 * Handles bottom bar clicks and keeps the pro entry's visibility in step with the purchase state.
 * Each click is reported to EventTracker. Photos also starts an EDIT_PROFILE selection, and pro
 * opens the store with the HOME_BOTTOM_BAR placement. While attached to a window, the presenter
 * listens to FullVersionStatus through one FullVersionListenerImpl, so onAttachedToWindow and
 * onDetachedFromWindow are expected to come in pairs.
 */
package app.bottombar;

import android.app.Activity;

import analytics.events.BottomBarSection;
import analytics.events.EventTracker;

import app.purchase.FullVersionStatus;
import app.selection.SelectionManager;
import app.store.StoreManager;

import kotlin.jvm.internal.Intrinsics;

public final class BottomBarPresenter implements BottomBarActions {

    public final BottomBarScreen screen;
    public final EventTracker eventManager;
    public final FullVersionStatus fullVersionManager;
    public final SelectionManager photoSelectionViewManager;

    public final StoreManager storeManager;

    /**
     * Created once in the constructor, so addListener and removeListener receive the same object.
     */
    public final FullVersionListenerImpl fullVersionListener;

    @Override
    public void onProClick(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The PRO click is tracked before the store screen is opened for the given activity.
        this.eventManager.trackBottomBarSectionClicked(BottomBarSection.PRO);
        this.storeManager.showStore(activity, StoreManager.StorePlacement.HOME_BOTTOM_BAR);
    }

    @Override
    public void onPhotosClick() {
        this.photoSelectionViewManager.start(SelectionManager.SelectionType.EDIT_PROFILE);
        this.eventManager.trackBottomBarSectionClicked(BottomBarSection.PHOTOS);
    }

    @Override
    public void onHomeClick() {
        this.eventManager.trackBottomBarSectionClicked(BottomBarSection.HOME);
    }

    @Override
    public void onAttachedToWindow() {
        this.fullVersionManager.addListener(this.fullVersionListener);
        BottomBarScreen bottomBarScreen = this.screen;
        // Visibility comes from the current state right away instead of waiting for a change
        // callback: with a full version the pro entry is hidden (setVisible(false)), and without
        // one it is shown.
        boolean visible = !this.fullVersionManager.hasFullVersion();
        bottomBarScreen.setVisible(visible);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the same listener instance that onAttachedToWindow added, so no change callbacks
        // reach a detached bar.
        this.fullVersionManager.removeListener(this.fullVersionListener);
    }

    public BottomBarPresenter(BottomBarScreen screen, EventTracker eventManager, FullVersionStatus fullVersionManager, SelectionManager photoSelectionViewManager, StoreManager storeManager) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        Intrinsics.checkNotNullParameter(fullVersionManager, "fullVersionManager");
        Intrinsics.checkNotNullParameter(photoSelectionViewManager, "photoSelectionViewManager");
        Intrinsics.checkNotNullParameter(storeManager, "storeManager");
        this.screen = screen;
        this.eventManager = eventManager;
        this.fullVersionManager = fullVersionManager;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.storeManager = storeManager;
        // Passing this gives the listener access to screen and fullVersionManager, both assigned
        // above, so it can recompute visibility on each change.
        this.fullVersionListener = new FullVersionListenerImpl(this);
    }
}
