/*
 * Refreshes the presenter's screen on each view-manager change. It fills the texts when the
 * pipeline is in a failed state, so they are set before the screen appears. It then shows the
 * screen only if a transformation id is exposed; when hiding it, the old texts are left in place.
 */
package app.pipeline.failed;

public final class ViewStateListener implements PipelineFailedViewManager.Listener {
    public final PipelineFailedPresenter presenter;

    public ViewStateListener(PipelineFailedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged() {
        final ErrorType type = presenter.getErrorType();
        if (type != null) {
            presenter.screen.showError(type);
        }

        String description = presenter.pipelineFailedViewManager.getDescription();
        boolean visibility = description != null;
        presenter.screen.setVisibility(visibility);
    }
}
