/*
 * Reacts to each pipeline state change on the presenter's behalf. Every call first refreshes
 * visibility, layout, photos and title from the current transformation, then acts on the state.
 * Entering LOADING_01_START schedules the ad and message tasks and starts progress, the later
 * loading states advance the progress stage, and the terminal states stop it.
 */
package app.ixnetix;

import e.o.c.transformation.TransformationManager;

import com.ralvalor.toonify.R;

public final class TransformationStateHandler implements TransformationManager.TransformationListener {
    public final IxneTixPresenter presenter;

    public TransformationStateHandler(IxneTixPresenter ixneTixPresenter) {
        this.presenter = ixneTixPresenter;
    }

    public void onProcessingChanged() {
        IxneTixPresenter ixneTixPresenter = this.presenter;
        ixneTixPresenter.screen.setVisibility(ixneTixPresenter.isLoading());
        LoadingViewType viewType = ixneTixPresenter.getViewType();
        if (viewType != null) {
            ixneTixPresenter.screen.setViewType(viewType);
        }
        ixneTixPresenter.updateImages();
        ixneTixPresenter.updateTitle();
        // This switches on the ProcessingState constant.
        switch (ixneTixPresenter.transformationPipelineManager.getState()) {
            case IDLE:
                // IDLE only zeroes the bar and does not call stop on the progress source.
                ixneTixPresenter.screen.setProgress(0);
                return;
            case LOADING_01_START:
                // Each task is removed before being posted, so re-entering the start state
                // restarts its timer instead of queuing a second copy.
                ixneTixPresenter.mainThreadPost.removeCallbacks(ixneTixPresenter.showAdsRunnable);
                ixneTixPresenter.mainThreadPost.postDelayed(ixneTixPresenter.showAdsRunnable, 1000L);
                // From here the message runs default now, processing at 5 s and almost done at 9
                // s.
                ixneTixPresenter.screen.setMessage(R.string.pipeline_loading_view_message_default);
                ixneTixPresenter.mainThreadPost.removeCallbacks(ixneTixPresenter.processingRunnable);
                ixneTixPresenter.mainThreadPost.postDelayed(ixneTixPresenter.processingRunnable, 5000L);
                ixneTixPresenter.mainThreadPost.removeCallbacks(ixneTixPresenter.almostDoneRunnable);
                ixneTixPresenter.mainThreadPost.postDelayed(ixneTixPresenter.almostDoneRunnable, 9000L);
                // START eases the bar from 0 toward 50.
                ixneTixPresenter.ixneTixViewProgressManager.start(LoadingProgress.LoadingStage.START);
                return;
            case LOADING_02_SETUP:
                // SETUP eases from 50 toward 98, and TRANSFORM below from 98 toward 100.
                ixneTixPresenter.ixneTixViewProgressManager.start(LoadingProgress.LoadingStage.SETUP);
                return;
            case LOADING_03_TRANSFORM:
                ixneTixPresenter.ixneTixViewProgressManager.start(LoadingProgress.LoadingStage.TRANSFORM);
                return;
            case FAILED:
            case FAILED_NO_FACE_DETECTED:
            case SUCCEED:
                // FAILED, FAILED_NO_FACE_DETECTED and SUCCEED all stop the progress and zero the
                // bar.
                IxneTixPresenter.resetProgress(ixneTixPresenter);
                return;
            default:
                return;
        }
    }
}
