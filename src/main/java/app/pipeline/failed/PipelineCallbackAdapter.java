/*
 * Relays TransformationManager processing changes to the listeners of a
 * PipelineFailedViewManagerImpl by reading its list directly. PipelineFailedViewManagerImpl
 * registers one of these in its constructor.
 */
package app.pipeline.failed;

import e.o.c.transformation.TransformationManager;

public final class PipelineCallbackAdapter implements TransformationManager.TransformationListener {
    public final PipelineFailedViewManagerImpl viewManager;

    public PipelineCallbackAdapter(PipelineFailedViewManagerImpl viewManager) {
        this.viewManager = viewManager;
    }

    @Override
    public void onProcessingChanged() {
        for (PipelineFailedViewManager.Listener listener : viewManager.listeners) {
            listener.onChanged();
        }
    }
}
