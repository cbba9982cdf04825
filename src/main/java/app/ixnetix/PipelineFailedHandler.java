/*
 * Reapplies overlay visibility when the failure view changes, since isLoading counts a failure
 * description as showing.
 */
package app.ixnetix;

import app.pipeline.failed.PipelineFailedViewManager;

public final class PipelineFailedHandler implements PipelineFailedViewManager.Listener {
    public final IxneTixPresenter presenter;

    public PipelineFailedHandler(IxneTixPresenter ixneTixPresenter) {
        this.presenter = ixneTixPresenter;
    }

    public void onChanged() {
        this.presenter.screen.setVisibility(this.presenter.isLoading());
    }
}
