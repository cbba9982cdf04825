/*
 * Recomputes the placeholder flag when the pipeline failure view changes, because a non-null
 * failure description keeps the placeholder hidden.
 */
package app.ads2;

import app.pipeline.failed.PipelineFailedViewManager;

public final class AdsBannerPipelineListener implements PipelineFailedViewManager.Listener {
    public final AdsBannerPresenter2 presenter;

    public AdsBannerPipelineListener(AdsBannerPresenter2 adsBannerPresenter2) {
        this.presenter = adsBannerPresenter2;
    }

    @Override
    public void onChanged() {
        this.presenter.updateVisibility();
    }
}
