/*
 * Relays processing-change events from a TransformationManager to the result listeners held by one
 * ResultPhotoViewManagerImpl, which registers an instance of this class on itself when it is
 * constructed.
 */
package app.result;

import e.o.c.transformation.TransformationManager;

import java.util.Iterator;

public final class PipelineListener implements TransformationManager.TransformationListener {
    public final ResultPhotoViewManagerImpl this$0;

    public PipelineListener(ResultPhotoViewManagerImpl resultPhotoViewManagerImpl) {
        this.this$0 = resultPhotoViewManagerImpl;
    }

    @Override // e.o.c.transformation.TransformationManager.TransformationListener
    public void onProcessingChanged() {
        // Each event is passed to every registered listener, in the order they were added; the
        // event carries no data, so listeners query state themselves.
        Iterator<ResultPhotoViewManager.ResultListener> it = this.this$0.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStateChanged();
        }
    }
}
