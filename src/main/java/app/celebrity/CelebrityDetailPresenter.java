/*
 * Connects the celebrity detail screen to the shared CelebrityDetailViewManager and to the
 * back-press handler. On attach it registers its two listeners and fills the list with one cell
 * per CelebrityEntry constant. It then matches the screen to the current running flag without
 * animation. Later flag changes arrive through CelebrityDetailManagerListener, which animates
 * them. Detach removes the same two listener instances that attach added.
 */
package app.celebrity;

import app.backpress.BackPressHandler;
import app.celebrity.data.CelebrityEntry;
import app.celebrity.detail.CelebrityDetailCellViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CelebrityDetailPresenter implements CelebrityDetailLifecycle {
    public final CelebrityDetailBackHandler backHandler;
    public final BackPressHandler mainActivityBackManager;
    public final CelebrityDetailManagerListener managerListener;
    public final CelebrityDetailViewManager celebrityDetailViewManager;
    public final CelebrityDetailScreen screen;

    public CelebrityDetailPresenter(CelebrityDetailScreen screen, CelebrityDetailViewManager celebrityDetailViewManager, BackPressHandler mainActivityBackManager) {
        this.screen = screen;
        this.celebrityDetailViewManager = celebrityDetailViewManager;
        this.mainActivityBackManager = mainActivityBackManager;
        // Both listeners are built once here, so removeListener in onDetachedFromWindow gets the
        // identical objects that were added.
        this.managerListener = new CelebrityDetailManagerListener(this);
        this.backHandler = new CelebrityDetailBackHandler(this, BackPressHandler.BackPressListener.ScreenType.CELEBRITY_DETAIL);
    }

    @Override
    public void hide() {
        // Stopping notifies every manager listener, and the detail then slides out through
        // CelebrityDetailManagerListener.
        this.celebrityDetailViewManager.stop();
    }

    @Override
    public void onAttachedToWindow() {
        this.celebrityDetailViewManager.addListener(this.managerListener);
        this.mainActivityBackManager.addListener(this.backHandler);
        CelebrityDetailScreen celebrityDetailScreen = this.screen;
        CelebrityEntry[] celebrities = CelebrityEntry.values();
        // 45 is only the initial capacity; every CelebrityEntry constant is added regardless of
        // the count.
        Collection cells = new ArrayList(45);
        for (CelebrityEntry celebrity : celebrities) {
            cells.add(new CelebrityDetailCellViewModel(celebrity.key, celebrity.fileId));
        }
        celebrityDetailScreen.setCells((List) cells);
        boolean isRunning = this.celebrityDetailViewManager.isRunning();
        if (isRunning) {
            this.screen.scrollToTop();
        }
        // Passing false shows or hides the screen at once, because attach restores state rather
        // than reacting to a change.
        this.screen.setVisibleAnimated(isRunning, false);
    }

    @Override
    public void onDetachedFromWindow() {
        this.celebrityDetailViewManager.removeListener(this.managerListener);
        this.mainActivityBackManager.removeListener(this.backHandler);
    }
}
