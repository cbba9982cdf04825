/*
 * Back-press listener for the CELEBRITY_DETAIL screen type. While the shared detail manager
 * reports running, it stops the manager and returns true to consume the press. Otherwise it
 * returns false and leaves the press unhandled here.
 */
package app.celebrity;

import app.backpress.BackPressHandler;

public final class CelebrityDetailBackHandler extends BackPressHandler.BackPressListener {
    public final CelebrityDetailPresenter presenter;

    public CelebrityDetailBackHandler(CelebrityDetailPresenter presenter, BackPressHandler.BackPressListener.ScreenType screenType) {
        super(screenType);
        this.presenter = presenter;
    }

    @Override
    public boolean handleBackPress() {
        if (!this.presenter.celebrityDetailViewManager.isRunning()) {
            return false;
        }
        // Stopping the manager notifies its listeners, and CelebrityDetailManagerListener then
        // slides the screen out.
        this.presenter.celebrityDetailViewManager.stop();
        return true;
    }
}
