/*
 * Reacts to pipeline state changes for one ResultPresenter by refreshing its screen.
 */
package app.result;

public final class PipelineResultListener implements ResultPhotoViewManager.ResultListener {
    public final ResultPresenter this$0;

    public PipelineResultListener(ResultPresenter resultPresenter) {
        this.this$0 = resultPresenter;
    }

    @Override // app.result.ResultPhotoViewManager.ResultListener
    public void onStateChanged() {
        // The loading view is shown first, then visibility follows isSucceeded, and only then is
        // the whole item list rebuilt.
        this.this$0.screen.showLoading();
        this.this$0.screen.setVisibility(this.this$0.resultPhotoViewManager.isSucceeded());
        this.this$0.refreshItems();
    }
}
