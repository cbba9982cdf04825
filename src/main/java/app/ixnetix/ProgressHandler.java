/*
 * Copies the progress source's current value onto the loading bar whenever it reports a change.
 */
package app.ixnetix;

public final class ProgressHandler implements LoadingProgress.ProgressListener {
    public final IxneTixPresenter presenter;

    public ProgressHandler(IxneTixPresenter ixneTixPresenter) {
        this.presenter = ixneTixPresenter;
    }

    public void onProgressChanged() {
        this.presenter.screen.setProgress(this.presenter.ixneTixViewProgressManager.getProgress());
    }
}
