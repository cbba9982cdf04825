/*
 * Back-press handling for the result screen, registered as the RESULT screen type while a
 * ResultPresenter is attached.
 */
package app.result;

import app.backpress.BackPressHandler;

public final class ResultBackHandler extends BackPressHandler.BackPressListener {
    public final ResultPresenter this$0;

    public ResultBackHandler(ResultPresenter resultPresenter, BackPressHandler.BackPressListener.ScreenType screenType) {
        super(screenType);
        this.this$0 = resultPresenter;
    }

    @Override // app.backpress.BackPressHandler.BackPressListener
    public boolean handleBackPress() {
        // When processing has not succeeded it returns false and does nothing.
        if (!this.this$0.resultPhotoViewManager.isSucceeded()) {
            return false;
        }
        // With a success it always returns true: a loading screen gets showPhoto(null); otherwise
        // an interstitial is requested and all processing is cancelled.
        if (this.this$0.screen.isLoading()) {
            this.this$0.screen.showPhoto(null);
        } else {
            this.this$0.adsInterstitialManager.requestAdIfReady();
            this.this$0.resultPhotoViewManager.cancelAll();
        }
        return true;
    }
}
