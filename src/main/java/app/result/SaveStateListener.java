/*
 * Listens to an ImageSaver on behalf of a ResultPresenter.
 */
package app.result;

import app.rallazo.ImageSaver;

public final class SaveStateListener implements ImageSaver.SaveListener {
    public final ResultPresenter this$0;

    public SaveStateListener(ResultPresenter resultPresenter) {
        this.this$0 = resultPresenter;
    }

    @Override // app.rallazo.ImageSaver.SaveListener
    public void onFinished(boolean success) {
        // Only a successful save hides the loading view; a failed save leaves it shown.
        if (success) {
            this.this$0.screen.hideLoading();
        }
    }

    @Override // app.rallazo.ImageSaver.SaveListener
    public void onStateChanged() {
    }
}
