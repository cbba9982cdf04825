/*
 * Drives the failed-pipeline screen from the transformation pipeline state. getErrorType maps the
 * pipeline state to an ErrorType or null, using connectivity to split a plain FAILED.
 * onAttachedToWindow and ViewStateListener combine that type with the view manager's description
 * to fill the ErrorScreen and show or hide it. retry chooses its recovery from the same type, and
 * cancel drops the failed run. onAttachedToWindow must come before onDetachedFromWindow, so that
 * the state listener is added first and removed later.
 */
package app.pipeline.failed;

import app.network2.ConnectivityChecker;
import app.selection.SelectionManager;
import e.o.c.transformation.TransformationManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PipelineFailedPresenter implements ScreenActions {
    public final SelectionManager photoSelectionManager;
    public final PipelineFailedViewManager pipelineFailedViewManager;
    public final ConnectivityChecker networkConnectionManager;
    public final ErrorScreen screen;
    public final TransformationManager transformationPipelineManager;
    /**
     * Created once in the constructor, so the same instance is added on attach and removed on
     * detach. ViewStateListener does not override equals, so a new instance made on each call
     * could not be removed.
     */
    public final ViewStateListener stateListener;

    public PipelineFailedPresenter(ErrorScreen screen, ConnectivityChecker networkConnectionManager,
            SelectionManager photoSelectionViewManager,
            PipelineFailedViewManager pipelineFailedViewManager,
            TransformationManager transformationPipelineManager) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(networkConnectionManager, "networkConnectionManager");
        Intrinsics.checkNotNullParameter(photoSelectionViewManager, "photoSelectionViewManager");
        Intrinsics.checkNotNullParameter(pipelineFailedViewManager, "pipelineFailedViewManager");
        Intrinsics.checkNotNullParameter(transformationPipelineManager, "transformationPipelineManager");

        this.screen = screen;
        this.networkConnectionManager = networkConnectionManager;
        this.photoSelectionManager = photoSelectionViewManager;
        this.pipelineFailedViewManager = pipelineFailedViewManager;
        this.transformationPipelineManager = transformationPipelineManager;

        this.stateListener = new ViewStateListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        // Registered before the first read, so any state change after attach reaches onChanged.
        // The shown implementation skips duplicates, so attaching again still adds it only once.
        pipelineFailedViewManager.addListener(stateListener);

        boolean visibility;
        String description = pipelineFailedViewManager.getDescription();

        // The screen is shown exactly when the view manager exposes a transformation id, which it
        // does only in the failed states.
        visibility = !(description == null);

        // Visibility and error type are derived separately. They agree only because both switch on
        // the same pipeline states.
        screen.setVisibility(visibility);

        final ErrorType type = getErrorType();
        // In a non-failed state the texts are left as they were.
        if (type != null) {
            screen.showError(type);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        pipelineFailedViewManager.removeListener(stateListener);
    }

    @Override
    public void retry() {
        // Recomputed at click time, so the action matches the current pipeline state. Outside the
        // failed states retry does nothing.
        final ErrorType errorType = getErrorType();
        if (errorType == null) {
            return;
        }

        switch (errorType) {
            case NO_FACE_DETECTED: {
                String transformationId = pipelineFailedViewManager.getDescription();
                // Throws if the failed run exposes no transformation id.
                Intrinsics.checkNotNull(transformationId);
                // Reopens photo selection for profile editing and passes the failed transformation
                // id as transformationIdToStartWhenSelected.
                photoSelectionManager.setConfiguration(new SelectionManager.Configuration(SelectionManager.SelectionType.EDIT_PROFILE, transformationId));
                // Only the reselection clears the failed run: a cancel after retry() would cancel
                // the request that retry() has just queued.
                pipelineFailedViewManager.cancel();
                break;
            }
            case NETWORK:
                // Example: FAILED while offline gives NETWORK, so the pipeline's own retry is
                // called.
                transformationPipelineManager.retry();
                break;
            case UNKNOWN:
                transformationPipelineManager.retry();
                break;
        }
    }

    @Override
    public void cancel() {
        pipelineFailedViewManager.cancel();
    }

    public final ErrorType getErrorType() {
        // Pipeline state FAILED is a processing failure, FAILED_NO_FACE_DETECTED a failed face
        // detection
        switch (transformationPipelineManager.getState()) {
            case IDLE:
            case LOADING_01_START:
            case LOADING_02_SETUP:
            case LOADING_03_TRANSFORM:
            case SUCCEED:
                return null;
            case FAILED:
                // Example: state FAILED with isConnected() false gives NETWORK; with true it gives
                // UNKNOWN.
                return networkConnectionManager.isConnected() ? ErrorType.UNKNOWN : ErrorType.NETWORK;
            case FAILED_NO_FACE_DETECTED:
                return ErrorType.NO_FACE_DETECTED;
            default:
                // Reached only for a state constant not listed above.
                throw new NoWhenBranchMatchedException();
        }
    }
}
