/*
 * Keeps the detail screen in step with the manager's running flag. On each change it scrolls to
 * the top if the detail has opened. It then shows or hides the screen with the slide animation.
 */
package app.celebrity;

public final class CelebrityDetailManagerListener implements CelebrityDetailViewManager.StateListener {
    public final CelebrityDetailPresenter presenter;

    public CelebrityDetailManagerListener(CelebrityDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStateChanged() {
        CelebrityDetailPresenter celebrityDetailPresenter = this.presenter;
        boolean isRunning = celebrityDetailPresenter.celebrityDetailViewManager.isRunning();
        if (isRunning) {
            // Scrolling happens before the slide-in, so an opened detail always starts at its
            // first cell.
            celebrityDetailPresenter.screen.scrollToTop();
        }
        celebrityDetailPresenter.screen.setVisibleAnimated(isRunning, true);
    }
}
