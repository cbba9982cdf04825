/*
 * Ties one page's media to pager events. When its own page is shown, videos start and delayed
 * steps are posted. When another page is reported hidden, or the set of pages changes, videos
 * pause and pending steps are cancelled.
 */
package onboarding.view;

import app.onboarding2.PageEvents;

public class PageChangeCallback implements PageEvents.PageEventListener {
    public final ScreenController presenter;

    public PageChangeCallback(ScreenController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPageShown(int page) {
        if (presenter.patchIndex == page) {
            ((OnBoardingVideoController) presenter.host).startVideos();
            ((OnBoardingVideoController) presenter.host).resumeDelayed();
        }
    }

    @Override
    public void onPageHidden(int page) {
        // A hide event carrying this page's own index restarts playback instead. Example: with
        // patchIndex 2, onPageHidden(2) starts videos, while onPageHidden(1) pauses them.
        if (presenter.patchIndex != page) {
            ((OnBoardingVideoController) presenter.host).pauseVideos();
            ((OnBoardingVideoController) presenter.host).cancelDelayed();
        } else {
            ((OnBoardingVideoController) presenter.host).startVideos();
            ((OnBoardingVideoController) presenter.host).resumeDelayed();
        }
    }

    @Override
    public void onPagesChanged() {
        ((OnBoardingVideoController) presenter.host).pauseVideos();
        ((OnBoardingVideoController) presenter.host).cancelDelayed();
    }

}
