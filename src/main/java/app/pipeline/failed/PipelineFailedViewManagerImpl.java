/*
 * Exposes the transformation pipeline to the failed-pipeline screen. cancel forwards to cancelAll,
 * and getDescription yields the transformation id only in the failed states. A
 * PipelineCallbackAdapter registered in the constructor relays every pipeline processing change to
 * this object's listeners.
 */
package app.pipeline.failed;

import app.transformation.Transformation;
import e.o.c.transformation.TransformationManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PipelineFailedViewManagerImpl implements PipelineFailedViewManager {
    /**
     * Public because PipelineCallbackAdapter iterates it directly; addListener keeps it free of
     * duplicates.
     */
    public final List<Listener> listeners;
    public final TransformationManager pipelineManager;

    public PipelineFailedViewManagerImpl(TransformationManager transformationPipelineManager) {
        Intrinsics.checkNotNullParameter(transformationPipelineManager, "transformationPipelineManager");

        this.pipelineManager = transformationPipelineManager;
        this.listeners = new ArrayList<>();

        // From here on, every pipeline processing change notifies the current listeners, including
        // those added later.
        transformationPipelineManager.addListener(new PipelineCallbackAdapter(this));
    }

    @Override
    public void cancel() {
        pipelineManager.cancelAll();
    }

    @Override
    public void addListener(PipelineFailedViewManager.Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // A listener that is already present is skipped, so it is called only once per change.
        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
    }

    @Override
    public void removeListener(PipelineFailedViewManager.Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Removing a listener that is not in the list leaves the list unchanged.
        listeners.remove(listener);
    }

    @Override
    public String getDescription() {
        // Only the pipeline states FAILED and FAILED_NO_FACE_DETECTED expose the current
        // transformation id
        switch (pipelineManager.getState()) {
            case IDLE:
            case LOADING_01_START:
            case LOADING_02_SETUP:
            case LOADING_03_TRANSFORM:
            case SUCCEED:
                return null;
            case FAILED:
            case FAILED_NO_FACE_DETECTED:
                Transformation processed = pipelineManager.getTransformation();

                // Null when a failed state has no transformation, and on null the presenter hides
                // the screen.
                return processed != null ? processed.transformationId : null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
