/*
 * Adapts a TransformationManager to the ResultPhotoViewManager contract used by the result screen.
 */
package app.result;

import e.o.c.transformation.TransformationManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ResultPhotoViewManagerImpl implements ResultPhotoViewManager {
    /**
     * The list is read by PipelineListener on every processing change.
     */
    public final List<ResultPhotoViewManager.ResultListener> listeners = new ArrayList<>();
    public final TransformationManager pipelineManager;

    public ResultPhotoViewManagerImpl(TransformationManager transformationManager) {
        Intrinsics.checkNotNullParameter(transformationManager, "transformationPipelineManager");
        this.pipelineManager = transformationManager;
        // The constructor registers a PipelineListener, so every later state change of the manager
        // reaches the listeners in this list.
        transformationManager.addListener(new PipelineListener(this));
    }

    @Override // app.result.ResultPhotoViewManager
    public void cancelAll() {
        this.pipelineManager.cancelAll();
    }

    @Override // app.result.ResultPhotoViewManager
    public void addListener(ResultPhotoViewManager.ResultListener resultListener) {
        Intrinsics.checkNotNullParameter(resultListener, "listener");
        // Adding a listener that is already present, by equals, does nothing, so an attach
        // repeated without a detach does not cause duplicate callbacks.
        if (!this.listeners.contains(resultListener)) {
            this.listeners.add(resultListener);
        }
    }

    @Override // app.result.ResultPhotoViewManager
    public void removeListener(ResultPhotoViewManager.ResultListener resultListener) {
        Intrinsics.checkNotNullParameter(resultListener, "listener");
        // Removing a listener that was never added leaves the list unchanged.
        this.listeners.remove(resultListener);
    }

    @Override // app.result.ResultPhotoViewManager
    public boolean isSucceeded() {
        // Only the SUCCEED state counts; every other state, including one still running, returns
        // false.
        return this.pipelineManager.getState() == TransformationManager.ProcessingState.SUCCEED;
    }
}
